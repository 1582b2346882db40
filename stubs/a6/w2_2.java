package a6;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.fx;

/**
 * Stand-in for Google Mobile Ads' MobileAds setting manager (obfuscated a6.w2_2): locks a and e, c
 * initializing, d initialized. No network.
 */
public final class w2_2 {
    private static final w2_2 INSTANCE = new w2_2();
    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public final Client f = new Client();

    public static w2_2 b() {
        return INSTANCE;
    }

    public final void a(Context context) {
    }

    public final void d(Context context) {
        synchronized (a) {
            c = false;
            d = true;
        }
    }

    /** The settings client: k2 adds the initialization listener, K3 sets the adapter creator. */
    public static final class Client {
        public final void k2(v2_2 listener) throws RemoteException {
        }

        public final void K3(fx creator) throws RemoteException {
        }
    }
}
