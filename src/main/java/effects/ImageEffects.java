package effects;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The editor's colour effects. Each one sets a colour matrix filter on the image view, so the
 * picture itself is left as it is and applyOriginal takes the effect off again.
 */
public final class ImageEffects {

    private static void apply(ImageView view, ColorMatrix matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private static void apply(ImageView view, float... values) {
        apply(view, new ColorMatrix(values));
    }

    private static ColorMatrix saturation(float sat) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(sat);
        return matrix;
    }

    /** Scales each channel and adds an offset to it. */
    private static void tone(ImageView view, float r, float g, float b, float offset) {
        apply(view, r, 0, 0, 0, offset, 0, g, 0, 0, offset, 0, 0, b, 0, offset, 0, 0, 0, 1, 0);
    }

    public static void applyOriginal(ImageView view) {
        view.clearColorFilter();
    }

    /** Black and white. */
    public static void applyEffect1(ImageView view) {
        apply(view, saturation(0f));
    }

    /** Sepia. */
    public static void applyEffect2(ImageView view) {
        apply(view, 0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Negative. */
    public static void applyEffect3(ImageView view) {
        apply(view, -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0);
    }

    /** Vivid: doubled saturation. */
    public static void applyEffect4(ImageView view) {
        apply(view, saturation(2f));
    }

    /** Faded: half saturation, lifted shadows. */
    public static void applyEffect5(ImageView view) {
        ColorMatrix matrix = saturation(0.5f);
        matrix.postConcat(new ColorMatrix(new float[]{0.8f, 0, 0, 0, 40, 0, 0.8f, 0, 0, 40,
                0, 0, 0.8f, 0, 40, 0, 0, 0, 1, 0}));
        apply(view, matrix);
    }

    /** Warm. */
    public static void applyEffect6(ImageView view) {
        tone(view, 1.2f, 1.05f, 0.8f, 0);
    }

    /** Cool. */
    public static void applyEffect9(ImageView view) {
        tone(view, 0.8f, 1.0f, 1.25f, 0);
    }

    /** Red tint. */
    public static void applyEffect10(ImageView view) {
        tone(view, 1.4f, 0.8f, 0.8f, 0);
    }

    /** Green tint. */
    public static void applyEffect11(ImageView view) {
        tone(view, 0.8f, 1.4f, 0.8f, 0);
    }

    /** Blue tint. */
    public static void applyEffect12(ImageView view) {
        tone(view, 0.8f, 0.8f, 1.4f, 0);
    }

    /** Bright. */
    public static void applyEffect13(ImageView view) {
        tone(view, 1, 1, 1, 60);
    }

    /** Dark. */
    public static void applyEffect14(ImageView view) {
        tone(view, 1, 1, 1, -60);
    }

    /** High contrast. */
    public static void applyEffect15(ImageView view) {
        tone(view, 1.5f, 1.5f, 1.5f, -64);
    }

    /** Low contrast. */
    public static void applyEffect16(ImageView view) {
        tone(view, 0.6f, 0.6f, 0.6f, 51);
    }

    /** Purple. */
    public static void applyEffect17(ImageView view) {
        tone(view, 1.2f, 0.7f, 1.3f, 0);
    }

    /** Golden. */
    public static void applyEffect18(ImageView view) {
        tone(view, 1.3f, 1.15f, 0.6f, 10);
    }

    /** Red and blue channels swapped. */
    public static void applyEffect19(ImageView view) {
        apply(view, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Cyan duotone. */
    public static void applyEffect20(ImageView view) {
        apply(view, 0.1f, 0.2f, 0.05f, 0, 0, 0.3f, 0.6f, 0.1f, 0, 0,
                0.3f, 0.6f, 0.1f, 0, 40, 0, 0, 0, 1, 0);
    }

    /** Pink duotone. */
    public static void applyEffect21(ImageView view) {
        apply(view, 0.3f, 0.6f, 0.1f, 0, 60, 0.2f, 0.4f, 0.1f, 0, 0,
                0.25f, 0.5f, 0.1f, 0, 30, 0, 0, 0, 1, 0);
    }

    /** Vintage: muted colours with a yellow cast. */
    public static void applyEffect22(ImageView view) {
        ColorMatrix matrix = saturation(0.4f);
        matrix.postConcat(new ColorMatrix(new float[]{1.1f, 0, 0, 0, 20, 0, 1.0f, 0, 0, 10,
                0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0}));
        apply(view, matrix);
    }
}
