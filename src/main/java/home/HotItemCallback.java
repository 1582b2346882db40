package home;

/**
 * The host of the hot-background strip. HotItemClickListener routes a row click to it.
 */
public interface HotItemCallback {
}
