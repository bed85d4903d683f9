/* Stand-in for the installer's library, which no registry serves: only what the actions and RunAction call. */
package oracle.sysman.oii.oiii;

/**
 * A component's id; an NOH component belongs to no home of the inventory.
 */
public class OiiiCompId {
    private String name;
    private boolean noh;

    public OiiiCompId(String name, boolean noh) {
        this.name = name;
        this.noh = noh;
    }

    public boolean isNOHComp() {
        return noh;
    }

    public String toString() {
        return name;
    }
}
