/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiil;

import java.util.Vector;

/**
 * An action that can also run when a home is cloned.
 */
public interface OiilActionCloneCapable {
    public void cloneAction(Vector params, Vector extraParams) throws OiilActionException;
}
