package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's expression node (obfuscated n). */
public class n {
}
