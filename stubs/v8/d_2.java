package v8;

/** Stand-in for the consent SDK's ConsentRequestParameters (obfuscated v8.d_2); a_2 its Builder, a tagForUnderAgeOfConsent. */
public final class d_2 {
    public final boolean a;

    public d_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public boolean a;
    }
}
