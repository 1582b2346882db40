package ba;

/** Stand-in for Firebase components' Provider (obfuscated ba.b_2). */
public interface b_2 {
    Object get();
}
