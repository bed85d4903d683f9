/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiio.oiiol;

/**
 * The installer's log: each text goes to standard output as a line.
 */
public class OiiolTextLogger {
    public static final int LOG_BASIC = 1;

    public static void appendText(String text) {
        System.out.println(text);
    }

    public static void appendText(String text, int level) {
        appendText(text);
    }
}
