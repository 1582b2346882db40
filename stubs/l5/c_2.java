package l5;

/** Stand-in for Google DataTransport's LogEventDropped (obfuscated l5.c_2); a_2 its Reason. */
public final class c_2 {
    public enum a_2 {
        INVALID_PAYLOD, MESSAGE_TOO_OLD, MAX_RETRIES_REACHED
    }
}
