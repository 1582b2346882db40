package animation;

/**
 * The properties of a content that a value callback can take over.
 */
public enum AnimationProperty {
    COLOR,
    COLOR_FILTER
}
