package t5;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdSize (obfuscated t5.g_2): i is BANNER, k is INVALID, d marks an anchored adaptive size. */
public final class g_2 {
    public static final g_2 i = new g_2(320, 50);
    public static final g_2 k = new g_2(0, 0);
    public final int width;
    public final int height;
    public boolean d;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getHeightInPixels */
    public final int a(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
