package p7;

/** Stand-in for Play services' OnCompleteListener (obfuscated p7.d_2): h is onComplete. */
public interface d_2 {
    void h(i_2 task);
}
