package I0;

/**
 * The compat touch exploration listener of a view: owner is what listens (a DropdownHolder).
 */
public class ViewState {
    public final Object owner;

    public ViewState(Object owner) {
        this.owner = owner;
    }
}
