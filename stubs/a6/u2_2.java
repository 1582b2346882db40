package a6;

import android.content.Context;

/** Stand-in for Google Mobile Ads' background initialization task (obfuscated a6.u2_2). */
public final class u2_2 implements Runnable {
    public final w2_2 a;
    public final Context b;

    public u2_2(w2_2 manager, Context context) {
        this.a = manager;
        this.b = context;
    }

    @Override
    public final void run() {
        a.d(b);
    }
}
