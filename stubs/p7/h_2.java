package p7;

/** Stand-in for Play services' SuccessContinuation (obfuscated p7.h_2): e is then. */
public interface h_2 {
    i_2 e(Object result) throws Exception;
}
