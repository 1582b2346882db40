package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** Stand-in for Google Mobile Ads' signal-generator creator interface (obfuscated n50). */
public interface n50 extends IInterface {
}
