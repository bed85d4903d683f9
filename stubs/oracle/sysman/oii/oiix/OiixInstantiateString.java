/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiix;

public class OiixInstantiateString {
    /**
     * Puts each value in place of its marker, such as %1%, wherever it stands in the text.
     */
    public static String processString(String text, String[] markers, String[] values) {
        for (int i = 0; i < markers.length; i++)
            text = text.replace(markers[i], values[i]);
        return text;
    }
}
