package d2;

/** Stand-in for Firebase Crashlytics' analytics event logger (obfuscated d2.a_2). */
public final class a_2 {
    public final b9.a_2 connector;

    public a_2(b9.a_2 connector) {
        this.connector = connector;
    }
}
