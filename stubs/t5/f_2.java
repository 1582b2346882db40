package t5;

import android.os.Bundle;

/** Stand-in for Google Mobile Ads' AdRequest (obfuscated t5.f_2) and its Builder. */
public final class f_2 {
    public final Bundle extras;

    public f_2(a_2 builder) {
        this.extras = builder.extras;
    }

    public static final class a_2 {
        public final Bundle extras = new Bundle();

        /** addNetworkExtrasBundle for the AdMob adapter. */
        public final a_2 a(Bundle bundle) {
            extras.putAll(bundle);
            return this;
        }
    }
}
