package a6;

import android.content.Context;

/** Stand-in for Google Mobile Ads' background initialization task (obfuscated a6.t2_2). */
public final class t2_2 implements Runnable {
    public final w2_2 a;
    public final Context b;

    public t2_2(w2_2 manager, Context context) {
        this.a = manager;
        this.b = context;
    }

    @Override
    public final void run() {
        a.d(b);
    }
}
