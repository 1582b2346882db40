package o5;

/** Stand-in for Google DataTransport's Uploader (obfuscated o5.k_2): i its event store. */
public final class k_2 {
    public final p5.s_2 i = new p5.s_2();
}
