/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiis;

/**
 * A component being installed in this session.
 */
public class OiisCompInstallation {
    private String compInstallID;

    public OiisCompInstallation(String compInstallID) {
        this.compInstallID = compInstallID;
    }

    public String getCompInstallID() {
        return compInstallID;
    }
}
