package background.ui;

/**
 * Given to a background grid adapter by the screen that hosts it; the adapter's click listeners
 * hand a chosen background on to that screen.
 */
public interface CategorySelectListener {
}
