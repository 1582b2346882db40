package f5;

/** Stand-in for Google DataTransport's Encoding (obfuscated f5.b_2). */
public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
