/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiii;

import java.util.Vector;

/**
 * The inventory: the locations of the homes, by index.
 */
public class OiiiInstallInventory {
    public Vector homes = new Vector();

    public String getHomeLocation(int index) {
        return (String) homes.elementAt(index);
    }
}
