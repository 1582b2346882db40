package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' request-configuration source (obfuscated ao1). */
public interface ao1 {

    ho1 a_6();
}
