package com.google.android.gms.internal.ads;

import android.os.IBinder;

/** Stand-in for Google Mobile Ads' ad-overlay creator proxy (obfuscated r00): calls go to the binder. */
public final class r00 implements t00 {
    public final IBinder remote;

    public r00(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
