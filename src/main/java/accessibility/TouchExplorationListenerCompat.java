package accessibility;

/**
 * The compat touch exploration listener of a view: owner is what listens (a DropdownHolder).
 */
public class TouchExplorationListenerCompat {
    public final Object owner;

    public TouchExplorationListenerCompat(Object owner) {
        this.owner = owner;
    }
}
