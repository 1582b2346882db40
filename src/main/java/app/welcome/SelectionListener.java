package app.welcome;

/**
 * The host of a WelcomeAdapter, which takes the selection (WelcomeActivity).
 */
public interface SelectionListener {
}
