package ia;

/** Stand-in for Firebase Remote Config's FirebaseRemoteConfigServerException (obfuscated ia.j_2). */
public final class j_2 extends Exception {
    public final int httpStatusCode;

    public j_2(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }
}
