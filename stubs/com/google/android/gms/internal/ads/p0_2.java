package com.google.android.gms.internal.ads;

import java.lang.reflect.Constructor;

/** Stand-in for Google Mobile Ads' extension loader (obfuscated p0_2): the constructor of a named extractor class. */
public class p0_2 {
    public final String className;

    public p0_2(String className) {
        this.className = className;
    }

    public Constructor a_6() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).asSubclass(v0_2.class).getConstructor();
    }
}
