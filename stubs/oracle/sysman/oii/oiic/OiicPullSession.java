/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiic;

import java.util.Hashtable;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * An install session: keeps the files it is told of, each with its component installation.
 */
public class OiicPullSession {
    public Hashtable files = new Hashtable();

    public void registerFile(String path, String compInstallID) {
        files.put(path, compInstallID);
        OiiolTextLogger.appendText("Session: registered " + path + " for " + compInstallID);
    }

    public void deregisterFile(String path, String compInstallID) {
        files.remove(path);
        OiiolTextLogger.appendText("Session: deregistered " + path + " for " + compInstallID);
    }
}
