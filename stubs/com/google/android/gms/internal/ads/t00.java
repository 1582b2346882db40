package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** Stand-in for Google Mobile Ads' ad-overlay creator interface (obfuscated t00). */
public interface t00 extends IInterface {
}
