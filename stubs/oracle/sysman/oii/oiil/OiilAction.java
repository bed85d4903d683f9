/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiil;

import java.util.Vector;

/**
 * An install action, loaded by its class name and called with a Vector of named parameters.
 */
public interface OiilAction {
    public String getDescription(Vector params);

    public void installAction(Vector params, Vector extraParams) throws OiilActionException;

    public void deinstallAction(Vector params, Vector extraParams) throws OiilDeinstallException;
}
