package m2;

/** Stand-in for WorkManager's IdGenerator (obfuscated m2.h_2): its class is the lock for new ids. */
public final class h_2 {
}
