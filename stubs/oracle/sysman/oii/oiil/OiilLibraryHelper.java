/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiil;

import java.util.Vector;

public class OiilLibraryHelper {
    /**
     * Each parameter is an Object[] {name, value}; returns the value of the named one, or null
     * when it is absent.
     */
    public static Object retItem(Vector params, String key) {
        for (int i = 0; i < params.size(); i++) {
            Object[] param = (Object[]) params.elementAt(i);
            if (key.equals(param[0]))
                return param[1];
        }
        return null;
    }
}
