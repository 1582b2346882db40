package i7;

import android.content.Context;

/** Stand-in for the consent SDK's entry point (obfuscated i7.a_2): a(context).b() is getConsentInformation. */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final h1_2 consentInformation = new h1_2();

    public static a_2 a(Context context) {
        return INSTANCE;
    }

    public final h1_2 b() {
        return consentInformation;
    }
}
