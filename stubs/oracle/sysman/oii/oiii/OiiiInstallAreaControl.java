/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiii;

import java.util.Hashtable;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * The install area, rooted in the folder the installer runs in: its inventory, and the files
 * registered in it, each with the home it is registered against.
 */
public class OiiiInstallAreaControl {
    private static OiiiInstallAreaControl installAreaControl = new OiiiInstallAreaControl();
    private OiiiInstallInventory inventory = new OiiiInstallInventory();
    public Hashtable files = new Hashtable();

    public static OiiiInstallAreaControl getInstallAreaControl() {
        return installAreaControl;
    }

    public String getAreaRoot() {
        return System.getProperty("user.dir");
    }

    public OiiiInstallInventory getInstallInventory() {
        return inventory;
    }

    public void registerFile(String home, String path, OiiiCompId compID) {
        files.put(path, home);
        OiiolTextLogger.appendText("Install area: registered " + path + " in " + home + " for " + compID);
    }

    public void deregisterFile(String home, String path, OiiiCompId compID) {
        files.remove(path);
        OiiolTextLogger.appendText("Install area: deregistered " + path + " in " + home + " for " + compID);
    }
}
