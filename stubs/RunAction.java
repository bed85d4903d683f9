/* Stand-in for the installer: does its part for one action so that the action runs from the command line. */
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiii.OiiiCompId;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiix.OiixProgressListener;

/**
 * java RunAction <moveDirectory|removeDir> <install|clone|deinstall> key=value ...
 * Each key=value is a parameter of the action; remoteNodes=a,b is a list, and home=DIR is the
 * home of the component (an NOH component when it is not given). The install area root is the
 * current directory.
 */
public class RunAction {

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: RunAction <moveDirectory|removeDir> <install|clone|deinstall> key=value ...");
            System.exit(2);
        }
        OiilAction action = (OiilAction) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        Vector params = new Vector();
        String home = null;
        for (int i = 2; i < args.length; i++) {
            String key = args[i].substring(0, args[i].indexOf('='));
            String value = args[i].substring(key.length() + 1);
            if (key.equals("home"))
                home = value;
            else
                params.add(new Object[] {key, key.equals("remoteNodes") ? value.split(",") : value});
        }
        params.add(new Object[] {"ProgressListener", new OiixProgressListener() {
            public void setStatus(String status) {
                System.out.println(status);
            }
        }});
        params.add(new Object[] {"installSession", new OiicPullSession()});
        params.add(new Object[] {"compInstallation", new OiisCompInstallation(args[0])});
        if (home != null)
            OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory().homes.add(home);
        params.add(new Object[] {"compIdOhPair", new OiiiCompIdOhPair(new OiiiCompId(args[0], home == null), 0)});

        System.out.println(action.getDescription(params));
        try {
            if (args[1].equals("install"))
                action.installAction(params, new Vector());
            else if (args[1].equals("clone"))
                ((OiilActionCloneCapable) action).cloneAction(params, new Vector());
            else if (args[1].equals("deinstall"))
                action.deinstallAction(params, new Vector());
            else
                throw new IllegalArgumentException("unknown mode: " + args[1]);
        } catch (OiilActionException ex) {
            System.out.println(ex.getExceptionName() + " (severity " + ex.getExceptionSeverity() + "): " + ex.getExceptionString());
            System.exit(1);
        }
    }
}
