/*
 * Wraps a single object that is set once in the constructor and never replaced.
 */
package holders;

/**
 * Holds one value.
 */
public class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
