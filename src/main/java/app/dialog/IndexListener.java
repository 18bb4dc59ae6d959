/*
 * Callback through which ResolutionDialog reports the chosen row position.
 */
package app.dialog;

public interface IndexListener {
    void onIndexSelected(int index);
}
