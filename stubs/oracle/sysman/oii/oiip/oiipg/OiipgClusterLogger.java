/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiip.oiipg;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * Logs the commands that the remote nodes of a cluster are to run.
 */
public class OiipgClusterLogger {
    public static void logMoveFiles(String from, String to) {
        OiiolTextLogger.appendText("Remote nodes: mv " + from + " " + to);
    }

    public static void logRmfileCommands(String path) {
        OiiolTextLogger.appendText("Remote nodes: rm -rf " + path);
    }

    public static void logCopyFile(String path) {
        OiiolTextLogger.appendText("Remote nodes: copy " + path);
    }
}
