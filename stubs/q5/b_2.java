package q5;

/** Stand-in for Google DataTransport's SynchronizationGuard (obfuscated q5.b_2); a_2 its CriticalSection. */
public interface b_2 {
    interface a_2 {
        Object e();
    }
}
