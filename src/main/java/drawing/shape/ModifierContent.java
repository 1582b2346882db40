package drawing.shape;

/**
 * A content that changes the shapes that come after it (rounded corners, for example).
 */
public interface ModifierContent {
}
