package d6;

import android.content.Context;

/** Stand-in for Google Mobile Ads' url opener (obfuscated d6.q1_2): opens nothing, there is no network here. */
public final class q1_2 {
    public static final f1_2 l = new f1_2();

    public static void j(Context context, String userAgent, String url) {
    }
}
