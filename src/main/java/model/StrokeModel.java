package model;

/**
 * A stroke of a composition. Opacity is in percent; cap and join types 1 to 3 are butt, round,
 * square and miter, round, bevel; a null dash pattern strokes solid.
 */
public final class StrokeModel {
    public String name;
    public AnimatableColorValue color;
    public int opacity;
    public float width;
    public float[] dashPattern;
    public float dashOffset;
    public int capType;
    public int joinType;
    public float miterLimit;
    public boolean hidden;
}
