package app.crash;

/**
 * Shortens a stack trace before it is kept.
 */
public interface StackTraceTrimmer {

    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
