package i7;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the consent SDK's info update request (obfuscated i7.k1): it reports success on the main looper. No network. */
public final class k1 implements Runnable {
    public final v8.c_2.b_2 success;

    public k1(l1_2 client, Activity activity, v8.d_2 parameters, v8.c_2.b_2 success, v8.c_2.a_2 failure) {
        this.success = success;
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }
}
