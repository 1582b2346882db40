package ba;

/** Stand-in for Firebase components' Deferred (obfuscated ba.a_2); a_3 its DeferredHandler, c handle. */
public interface a_2 {
    interface a_3 {
        void c(b_2 provider);
    }
}
