package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' ad config (obfuscated d90): the values a request configuration takes. */
public class d90 {
    public Object s;
    public Object F;
    public Object G;
}
