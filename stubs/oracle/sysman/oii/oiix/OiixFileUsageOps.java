/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiix;

import java.io.File;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

public class OiixFileUsageOps {
    /**
     * Logs the files that kept a directory from being removed.
     */
    public static void logFileUsage(File[] files) {
        for (int i = 0; i < files.length; i++)
            OiiolTextLogger.appendText("File in use: " + files[i].getAbsolutePath());
    }

    /**
     * Logs the files that were left in place but do not count against a removal.
     */
    public static void logIgnoredFiles(File[] files) {
        for (int i = 0; i < files.length; i++)
            OiiolTextLogger.appendText("File ignored: " + files[i].getAbsolutePath());
    }
}
