package a6;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.g00;
import com.google.android.gms.internal.ads.kq;

/**
 * Stand-in for Google Mobile Ads' native AdLoader delegate (obfuscated a6.i0_2): T3 forNativeAd, D3
 * withAdListener, a2 withNativeAdOptions, f isLoading.
 */
public final class i0_2 {
    public g00 nativeAdListener;
    public x3_2 adListener;
    public kq options;
    public boolean loading;

    public final void T3(g00 listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public final void D3(x3_2 listener) throws RemoteException {
        this.adListener = listener;
    }

    public final void a2(kq options) throws RemoteException {
        this.options = options;
    }

    public final boolean f() throws RemoteException {
        return loading;
    }
}
