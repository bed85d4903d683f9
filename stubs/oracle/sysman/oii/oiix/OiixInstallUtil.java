/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiix;

public class OiixInstallUtil {
    /**
     * True when the installer runs with -Doii.debug=true.
     */
    public static boolean isDebug() {
        return Boolean.getBoolean("oii.debug");
    }
}
