package y8;

/** Stand-in for Firebase A/B Testing's AbtException (obfuscated y8.a_2). */
public final class a_2 extends Exception {
}
