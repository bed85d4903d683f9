/*
 * Installer action that moves the directory named by the "source" parameter to the "destination"
 * parameter, and moves it back on deinstall. installAction and cloneAction both go through
 * commonAction, and a boolean mode flag decides whether a missing source or a failed move is an
 * error or only logged. processDirectory turns the int status from moveDir (0 or -1) into an
 * OiilActionException. moveDir checks the source, clears an existing destination with delete, and
 * moves the tree with the recursive File overload. After a move the file registration is switched
 * from the old path to the new one, and a non-empty remoteNodes array also has the move logged for
 * the cluster.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilLibraryHelper;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterLogger;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiix.OiixInstallUtil;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This class represents a action that will move a source directory
 * to a destination directory
 */
public class moveDirectory implements OiilAction, OiilActionCloneCapable {


    /**
     * getDescription is used to provide a short description of the 
     * action for ValidateActionRegistry() and should not throw an exception
     */

    public String getDescription(Vector params) {
        // Markers %1% and %2% in the moveDirectory_desc template are replaced by the source and
        // destination parameters, in that order.
        String argMarkers[] = new String[2];
        String argValues[]  = new String[2];

        argMarkers[0] = new String("%1%");
        argMarkers[1] = new String("%2%");

        argValues[0] = new String((String) retItem(params, "source"));
        argValues[1] = new String((String) retItem(params, "destination"));

        // constructs and returns the final string

        return OiixInstantiateString.processString(OiActionFileRes.getString("moveDirectory_desc"),argMarkers,argValues);
    }

    /**
     * cloneAction is used to "clone" the  action and should only throw an OiilActionException
     */
    public void cloneAction(Vector params, Vector extraParams)
         throws OiilActionException
    {
        // false selects clone mode, in which moveDir and processDirectory accept a destination
        // that is already present instead of failing.
        commonAction(params,extraParams,false);
    }

    /**
     * installAction is used to  move the source to destination as specified by their names 
     * should only throw an OiilActionException
     */

    public void installAction(Vector params, Vector extraParams)
         throws OiilActionException 
    {
        // true selects strict mode: a missing source or any failed move raises an
        // OiilActionException.
        commonAction(params,extraParams,true);
        return;
    }

    
    private void commonAction(Vector params, Vector extraParams, boolean isInstallAction) throws OiilActionException
    {
        String[] remoteNodes;
        String source;
        String destination;

        remoteNodes = (String[]) retItem(params, "remoteNodes");
        source = (String) retItem(params, "source");
        destination = (String) retItem(params, "destination");

        /* Set the Progress Message */
        try{
            // The progress listener is optional; without one the move runs with no status update.
            OiixProgressListener progressListener = (OiixProgressListener) retItem(params, "ProgressListener");
            if(progressListener != null){
                String[] param = new String[2];
                param[0] = source;
                param[1] = destination;
                // MessageFormat receives source as argument {0} and destination as {1} of the
                // S_MOVEFILE_PROG_MSG pattern.
                progressListener.setStatus(MessageFormat.format(OiActionFileRes.getString("S_MOVEFILE_PROG_MSG"),param));
            }
            processDirectory(isInstallAction, source, destination);

            //update the files list in the config map file with new destination
            OiicPullSession ips = (OiicPullSession)retItem(params,"installSession");
            OiisCompInstallation ci = (OiisCompInstallation)retItem(params,"compInstallation");
            // Registration runs only after processDirectory returns normally, so a move that threw
            // leaves the session's file list unchanged; the component is identified by the install
            // ID of compInstallation.
            ips.registerFile(destination, ci.getCompInstallID());
            ips.deregisterFile(source, ci.getCompInstallID());

        } catch (OiilActionException ex) {
            // Rethrown as a new exception with the same name, message and severity.
            throw new OiilActionException(ex.getExceptionName(), ex.getExceptionString(), ex.getExceptionSeverity());
        }

        // Cluster logging is reached only when no exception escaped the move and the registration.
        if(remoteNodes != null && remoteNodes.length > 0) {
          OiipgClusterLogger.logMoveFiles(source, destination);
        }
    }

    /**
     * A non-zero status from moveDir becomes a MoveException of severity 2, whose message fills
     * %1% and %2% of MoveDirException_desc with the source and destination.
     */
    private void processDirectory(boolean isInstallAction, String strSource, String strDest)
        throws OiilActionException
    {
            // in clone mode a failed move is tolerated when the destination already exists
            if ((moveDir(strSource, strDest, isInstallAction) != 0)
                    && ( isInstallAction || !((new File(strDest)).exists()))) {
                String exceptionName, exceptionString;
                int severity = 2;
                String argMarkers[] = new String[2];
                String argValues[] = new String[2];
                argMarkers[0] = new String("%1%");
                argMarkers[1] = new String("%2%");
                argValues[0] = new String(strSource);
                argValues[1] = new String(strDest);
                exceptionName = new String("MoveException");
                //make an instantiated final description string with markers substituted
                exceptionString = OiixInstantiateString.processString(OiActionFileRes.getString("MoveDirException_desc"), argMarkers, argValues);
                throw new OiilActionException(exceptionName, exceptionString, severity);

            }
    }
    /**
     * deinstallAction is used to move the  destination dir back to source dir and should only 
     * throw an OiilDeinstallException.
     */
    public void deinstallAction(Vector params, Vector extraParams)
         throws OiilDeinstallException
    {
        // Parameters are read crossed: the installed "destination" becomes the source of this move
        // and the original "source" becomes its target, so the directory goes back where it came
        // from.
        String source = (String) retItem(params, "destination");
        String destination =(String) retItem(params, "source");
        String[] remoteNodes = (String[]) retItem(params, "remoteNodes");
    
        try{
            // Always strict mode (true), so a missing installed directory or a failed move back
            // raises an error, which is wrapped below as an OiilDeinstallException.
            processDirectory(true, source, destination);

            //update the files list in config map file with the original source
            OiiiCompIdOhPair compIdOhPair = (OiiiCompIdOhPair) retItem(params, "compIdOhPair");
            OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
            OiiiInstallInventory ii = iac.getInstallInventory();
            String ohLocation = null;
            // Components for which isNOHComp is true register files against the area root; others
            // use the home location found in the inventory by their OH index.
            if (compIdOhPair.getCompID().isNOHComp()){
                ohLocation = iac.getAreaRoot();
            }
            else{
                ohLocation = ii.getHomeLocation(compIdOhPair.getOHIndex());
            }
            // Install updates the pull session, but deinstall updates the inventory through the
            // install area control: the restored path is registered and the path it left is
            // deregistered.
            iac.registerFile(ohLocation, destination, compIdOhPair.getCompID());
            iac.deregisterFile(ohLocation, source, compIdOhPair.getCompID());

        } catch (OiilActionException ex) {
            throw new OiilDeinstallException(ex.getExceptionName(),ex.getExceptionString(), ex.getExceptionSeverity());
        }
        
        // The logged pair is the reverse of the one install logs: from the installed location back
        // to the original source.
        if(remoteNodes != null && remoteNodes.length > 0) {
          OiipgClusterLogger.logMoveFiles(source, destination);
        }
    }
    public void saveAndInstallAction(Vector params, Vector extraParams, Vector extraActionParams)
         throws OiilActionException
    {
    }
    public void saveAndDeinstallAction(Vector params, Vector extraParams, Vector compInfo, Vector extraActionParams)
         throws OiilDeinstallException
    {
    }
    public void undoInstallAction(Vector params, Vector extraParams, Vector extraActionParams)
         throws OiilUndoException
    {
    }
    public void undoDeinstallAction(Vector params, Vector extraParams, Vector compInfo, Vector extraActionParams)
         throws OiilUndoException
    {
    }
    public void commitInstallAction(Vector params, Vector extraParams, Vector compInfo, Vector extraActionParams)
         throws OiilCommitException
    {
    }
    public void commitDeinstallAction(Vector params, Vector extraParams, Vector extraActionParams)
         throws OiilCommitException
    {
    }
    /**
     * Looks up a named entry in the action's parameter vector through OiilLibraryHelper; every
     * read of source, destination, remoteNodes, the listener and the session goes through it.
     */
    Object retItem(Vector params, String key) {
        return (OiilLibraryHelper.retItem(params, key));
    }

    /**
     * Returns 0 on success and -1 on failure, and throws only for an unusable source. Steps run in
     * this order: validate the source, clear an existing destination, move the tree, then confirm
     * the source is gone.
     */
    private int moveDir(String from, String to, boolean isInstall) throws OiilActionException{
        File source = new File (from);
        File dest   = new File (to);
        // If the source is missing, install mode, or an absent destination, throws
        // FileNotFoundException with severity 2. In clone mode with the destination present it
        // logs a warning and returns 0, treating the move as already done. Example: in clone mode
        // with /a missing and /b present, the result is a warning, 0 and no exception.
        if(!source.exists()){
            if( isInstall || ! dest.exists()){
                int severity = 2;
                String argMarkers[] = new String[1];
                String argValues[]  = new String[1];
                String exceptionName = null;
                String exceptionString = null;

                argMarkers[0] = new String("%1%");
                argValues[0]  = new String(from);
                exceptionName = new String("FileNotFoundException");
                exceptionString = OiixInstantiateString.processString(OiActionFileRes.getString("FileNotFoundException_desc"),argMarkers,argValues);
                throw new OiilActionException(exceptionName,exceptionString,severity);
            }
            else {
                String msg = OiixResourceBundle.getString("S_ACTION_SOURCE_MISSING");
                String[] s = new String[1];
                s[0] = from;
                msg = MessageFormat.format(msg,s);
                String warnmsg = OiixResourceBundle.getString("S_LOG_ALERT_WARNING") + " " + msg;
                OiiolTextLogger.appendText(warnmsg,OiiolTextLogger.LOG_BASIC);
                return 0;
            }
        } else if(source.isFile()){
            int severity = 2;
            String argMarkers[] = new String[1];
            String argValues[]  = new String[1];
            String exceptionName = null;
            String exceptionString = null;

            argMarkers[0] = new String("%1%");
            argValues[0]  = new String(from);
            exceptionName = new String("InvalidSourceException");
            exceptionString = OiixInstantiateString.processString(OiActionFileRes.getString("InvalidSourceException_desc"),argMarkers,argValues);

            throw new OiilActionException(exceptionName,exceptionString,severity);
        }

        // An existing destination is deleted first, because the recursive move creates the
        // destination with mkdir and does nothing when it already exists. If deletion stops
        // partway, -1 is returned and whatever was already deleted stays deleted.
        if(dest.exists()){
            OiiolTextLogger.appendText(getMessage(dest,OiActionFileRes.getString("DestDirExists_desc")),OiiolTextLogger.LOG_BASIC);
            try {
                delete(dest);
            }catch(FileNotFoundException fnfe){
                OiiolTextLogger.appendText(getMessage(dest,OiActionFileRes.getString("DirDeleteException_desc")) + " :: " + fnfe.getMessage());
                return -1;
            }
        }

        try{
            moveDir(source , dest);
        }catch (Exception e){
            // Failures inside the recursive move arrive here as exceptions, which are logged and
            // mapped to -1; entries already renamed stay in the destination.
            OiiolTextLogger.appendText(e.getMessage());
            return -1;
        }
        // The recursive move silently does nothing when mkdir fails, so a source that still exists
        // shows that not everything moved.
        return (source.exists() ? -1:0);
    }

    /**
     * Deletes depth-first: children are removed before their directory so that dir.delete() sees
     * it empty. The first entry that cannot be deleted stops the walk with a
     * FileNotFoundException.
     */
    private void delete(File dir) throws FileNotFoundException {
        if(dir.isDirectory())
            for(File file : dir.listFiles())
                delete(file);
        if(!dir.delete())
            throw new FileNotFoundException(getMessage(dir,OiActionFileRes.getString("FileDeleteException_desc_runtime")));
    }

    /**
     * Acts only when from is a directory and to can be newly created; otherwise it returns without
     * moving or throwing. Files are renamed into to, subdirectories recurse with to/name as their
     * target, and the emptied from is deleted last.
     */
    private void moveDir(File from, File to) throws Exception{
        //if destination does not exists then create new one
        if(from.isDirectory() && (!to.exists() && to.mkdir())){
            // from.delete() below succeeds only if every child was moved; a subdirectory skipped
            // because its mkdir failed is still present and makes that delete throw.
            for(File file : from.listFiles()){
                if(file.isDirectory())
                     /* move all sub directories */
                    moveDir(file, new File(to.getAbsolutePath() + File.separator + file.getName()));
                else if(!file.renameTo(new File(to.getAbsolutePath() + File.separator + file.getName())))
                    throw new Exception(getMessage(file,OiActionFileRes.getString("MoveException_desc_runtime")));
                else{
                    // A success message is built for each file but is written to the log only in
                    // debug mode.
                    String success_msg = getMessage(file,OiActionFileRes.getString("FileMoveSuccess_desc"));
                    if(OiixInstallUtil.isDebug())
                        OiiolTextLogger.appendText(success_msg);
                }
            }
            //delete the emptied source directory
            if(!from.delete())
                throw new Exception(getMessage(from,OiActionFileRes.getString("DirDeleteException_desc")));
            String success_msg = getMessage(from,OiActionFileRes.getString("DirDeleteSuccess_desc"));
            if(OiixInstallUtil.isDebug())
                OiiolTextLogger.appendText(success_msg);
        }
    }

    /* @message - Text with templates
     * @file - File
     * returns final message string
     */
    private String getMessage(File file,String message){
        // Fills marker %1% of the template with the file's absolute path, so a relative path
        // appears resolved against the working directory.
        String[] argMarkers = {new String("%1%")};
        String[] argValues  = {new String(file.getAbsolutePath())};
        return OiixInstantiateString.processString(message,argMarkers,argValues);
    }
}
