/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiil;

/**
 * The error of an action: a name, a text, which is also the message, and a severity.
 */
public class OiilActionException extends Exception {
    private String name;
    private String text;
    private int severity;

    public OiilActionException(String name, String text, int severity) {
        super(text);
        this.name = name;
        this.text = text;
        this.severity = severity;
    }

    public String getExceptionName() {
        return name;
    }

    public String getExceptionString() {
        return text;
    }

    public int getExceptionSeverity() {
        return severity;
    }
}
