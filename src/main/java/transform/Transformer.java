/*
 * Declares a single untyped function, apply, that maps an input object to a result.
 */
package transform;

public interface Transformer {
    Object apply(Object input);
}
