/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiii;

/**
 * A component with the index of its home in the inventory.
 */
public class OiiiCompIdOhPair {
    private OiiiCompId compID;
    private int ohIndex;

    public OiiiCompIdOhPair(OiiiCompId compID, int ohIndex) {
        this.compID = compID;
        this.ohIndex = ohIndex;
    }

    public OiiiCompId getCompID() {
        return compID;
    }

    public int getOHIndex() {
        return ohIndex;
    }
}
