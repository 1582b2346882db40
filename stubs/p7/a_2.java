package p7;

/** Stand-in for Play services' Continuation (obfuscated p7.a_2): b is then. */
public interface a_2 {
    Object b(i_2 task) throws Exception;
}
