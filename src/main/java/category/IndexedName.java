/*
 * Immutable pair of a name and its integer index.
 */
package category;

public final class IndexedName {
    public final String name;
    public final int index;

    public IndexedName(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
