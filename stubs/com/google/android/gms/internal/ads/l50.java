package com.google.android.gms.internal.ads;

import android.os.IBinder;

/** Stand-in for Google Mobile Ads' signal-generator creator proxy (obfuscated l50): calls go to the binder. */
public final class l50 implements n50 {
    public final IBinder remote;

    public l50(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
