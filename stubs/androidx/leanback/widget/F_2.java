// Stand-in for leanback's search screen as the code names it: `a` is its SearchBar.
package androidx.leanback.widget;

public class F_2 {
    public final SearchBar a;

    public F_2(SearchBar searchBar) {
        a = searchBar;
    }
}
