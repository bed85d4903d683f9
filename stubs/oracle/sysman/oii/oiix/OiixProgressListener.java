/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiix;

/**
 * Shows the installer's user what an action is doing.
 */
public interface OiixProgressListener {
    public void setStatus(String status);
}
