/*
 * Installer action that recursively deletes the directory named by the "source" parameter.
 * installAction and cloneAction both call commonAction, whose boolean flag decides whether a
 * missing directory throws or is only logged as a warning. commonAction normalises the path,
 * reports progress, and deletes with OiixFileOps.recdelete. It then checks that the directory is
 * empty and raises FileDeleteException, after logging file usage, if entries remain. When remote
 * nodes are given, the removal is also recorded for the cluster.
 */
import java.io.File;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilLibraryHelper;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterLogger;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixFileUsageOps;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This class represents a action that will remove a directory, along with all subdirectories.
*/
public class removeDir implements OiilAction, OiilActionCloneCapable {


    /**
    * getDescription is used to provide a short description of the 
    * action for ValidateActionRegistry() and should not throw an exception
    */

    public String getDescription(Vector params) {
        // %1% in removeDir_desc is replaced by the raw source parameter, before the '/' conversion
        // that commonAction applies.
        String argMarkers[] = new String[1];
        String argValues[] = new String[1];

        // substitutes read-in arguments in markers in constant static desc string
        argMarkers[0] = new String("%1%");
        argValues[0] = (String) retItem(params, "source");

        // constructs and returns the final string

        return OiixInstantiateString.processString(OiActionFileRes.getString("removeDir_desc"), argMarkers, argValues);
    }

    /**
    * cloneAction is used to "clone" the  action and should only throw an OiilActionException
    */
    public void cloneAction(Vector params, Vector extraParams)
            throws OiilActionException {
        // false selects clone mode: a missing directory is only logged as a warning and the action
        // returns.
        commonAction(params, extraParams, false);
        /* error tolerant mode */
    }

    /**
    * installAction is used to remove the directory as specified by name and should 
    * only throw an OiilActionException
    */

    public void installAction(Vector params, Vector extraParams)
            throws OiilActionException {
        // true selects strict mode: a missing directory raises FileNotFoundException with severity
        // 2.
        commonAction(params, extraParams, true);
        return;
    }

    private void commonAction(Vector params, Vector extraParams, boolean isInstallAction)
            throws OiilActionException {
        String[] remoteNodes;
        String source;
        remoteNodes = (String[]) retItem(params, "remoteNodes");
        // Forward slashes become the platform separator; for example, "oh/lib" becomes "oh\lib" on
        // Windows. All later messages and cluster logs use the converted path.
        source = ((String) retItem(params, "source")).replace('/', File.separatorChar);
        File src = new File(source);
        OiixProgressListener progressListener = (OiixProgressListener) retItem(params, "ProgressListener");

        // Progress is reported only when a listener is supplied.
        if(progressListener != null){
            String[] s = new String[1];
            s[0] = source;
            progressListener.setStatus(MessageFormat.format(OiActionFileRes.getString("S_DELETEFILE_PROG_MSG"),s));
        }

        // In clone mode the early return also skips the cluster logging at the end.
        if (!src.exists()) {
            if ( isInstallAction ) {
                int severity = 2;
                String argMarkers[] = new String[1];
                String argValues[] = new String[1];
                String exceptionName = null;
                String exceptionString = null;

                argMarkers[0] = new String("%1%");
                argValues[0] = new String(source);
                exceptionName = new String("FileNotFoundException");
                exceptionString = OiixInstantiateString.processString(OiActionFileRes.getString("FileNotFoundException_desc"), argMarkers, argValues);
                throw new OiilActionException(exceptionName, exceptionString, severity);
            }
            else {
                String msg = OiixResourceBundle.getString("S_ACTION_SOURCE_MISSING");
                String[] s = new String[1];
                s[0] = source;
                msg = MessageFormat.format(msg,s);
                String warnmsg = OiixResourceBundle.getString("S_LOG_ALERT_WARNING") + " " + msg;
                OiiolTextLogger.appendText(warnmsg,OiiolTextLogger.LOG_BASIC);
                return;
            }
        }

        // The outcome is not taken from recdelete itself; success is judged by the emptiness check
        // that follows.
        OiixFileOps.recdelete(src);
        // The set is passed to the emptiness check together with the ".nfs" argument, and whatever
        // it holds afterwards goes to the file-usage logging below.
        Set ignore = new HashSet();

        // If content remains, the removal did not complete: usage details for the collected files
        // are logged, then FileDeleteException with severity 2 is thrown.
        if (!OiixFileOps.isDirEmpty(src, true, ".nfs", ignore )) {
            /* Add Log  for file usage details */
        OiixFileUsageOps.logFileUsage((File[]) ignore.toArray(new File[ignore.size()]));

            // delete didnt happen, file was busy, return with error
            int severity = 2;
            String argMarkers[] = new String[1];
            String argValues[] = new String[1];
            String exceptionName, exceptionString;
            argMarkers[0] = new String("%1%");
            argValues[0] = new String(source);
            exceptionName = new String("FileDeleteException");
            exceptionString = OiixInstantiateString.processString(OiActionFileRes.getString("FileDeleteException_desc"), argMarkers, argValues);
            throw new OiilActionException(exceptionName, exceptionString, severity);
        }
        else if (src.exists()) {
            /* Add Log  for file usage details */
            OiixFileUsageOps.logIgnoredFiles((File[]) ignore.toArray(new File [ignore.size()]));
        }

        // Reached only after the emptiness check passes; for remote nodes both an rm command and a
        // copy entry are logged for the converted source path.
        if(remoteNodes != null && remoteNodes.length > 0) {
          OiipgClusterLogger.logRmfileCommands(source);
          OiipgClusterLogger.logCopyFile(source);
        }
    }

    /**
    * deinstallAction does nothing for this action and should 
    * only throw an OiilDeinstallException
    */
    public void deinstallAction(Vector params, Vector extraParams)
            throws OiilDeinstallException {
    }

    public void saveAndInstallAction(Vector params, Vector extraParams, Vector extraActionParams)
            throws OiilActionException {
    }

    public void saveAndDeinstallAction(Vector params, Vector extraParams, Vector compInfo, Vector extraActionParams)
            throws OiilDeinstallException {
    }

    public void undoInstallAction(Vector params, Vector extraParams, Vector extraActionParams)
            throws OiilUndoException {
    }

    public void undoDeinstallAction(Vector params, Vector extraParams, Vector compInfo, Vector extraActionParams)
            throws OiilUndoException {
    }

    public void commitInstallAction(Vector params, Vector extraParams, Vector compInfo, Vector extraActionParams)
            throws OiilCommitException {
    }

    public void commitDeinstallAction(Vector params, Vector extraParams, Vector extraActionParams)
            throws OiilCommitException {
    }

    /**
     * Looks up a named entry in the params vector through OiilLibraryHelper; the casts at each
     * call site assume the stored type.
     */
    private Object retItem(Vector params, String key) {
        return (OiilLibraryHelper.retItem(params, key));
    }
}
