package v8;

import android.content.Context;

/** Stand-in for the consent SDK's ConsentDebugSettings (obfuscated v8.a_2); a_3 its Builder, a build. */
public final class a_2 {
    public static final class a_3 {
        public a_3(Context context) {
        }

        public final a_2 a() {
            return new a_2();
        }
    }
}
