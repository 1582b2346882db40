/*
 * Receives the clicked row's adapter position, an index into Category.values().
 */
package app.background;

public interface CategorySelectionListener {
    void onCategorySelected(int categoryIndex);
}
