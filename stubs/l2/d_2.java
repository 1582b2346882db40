package l2;

/** Stand-in for WorkManager's Preference row (obfuscated l2.d_2): a key and its long value. */
public final class d_2 {
    public final String a;
    public final long b;

    public d_2(String key, long value) {
        this.a = key;
        this.b = value;
    }
}
