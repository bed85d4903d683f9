/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiix;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The installer's own messages that the actions read; {0} is filled by MessageFormat.
 */
public class OiixResourceBundle {
    private static final ResourceBundle messages = new ListResourceBundle() {
        protected Object[][] getContents() {
            return new Object[][] {
                {"S_ACTION_SOURCE_MISSING", "The source {0} does not exist; the action is skipped."},
                {"S_LOG_ALERT_WARNING", "WARNING:"},
            };
        }
    };

    public static String getString(String key) {
        return messages.getString(key);
    }
}
