package v8;

/** Stand-in for the consent SDK's FormError (obfuscated v8.e): a the code, b the message. */
public final class e {
    public final int a;
    public final String b;

    public e(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
