/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiil;

/**
 * The error of an action's deinstall.
 */
public class OiilDeinstallException extends OiilActionException {
    public OiilDeinstallException(String name, String text, int severity) {
        super(name, text, severity);
    }
}
