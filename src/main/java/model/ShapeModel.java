package model;

/**
 * A shape of a composition: its animated path.
 */
public final class ShapeModel {
    public AnimatableShapeValue shapeValue;
    public boolean hidden;
}
