package model;

/**
 * A trim path of a composition: start and end in percent, offset in degrees. Type 1 trims the
 * shapes together, type 2 each one by itself.
 */
public final class TrimPathModel {
    public int type;
    public AnimatableFloatValue start;
    public AnimatableFloatValue end;
    public AnimatableFloatValue offset;
    public boolean hidden;
}
