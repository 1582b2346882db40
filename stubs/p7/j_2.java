package p7;

/** Stand-in for Play services' TaskCompletionSource (obfuscated p7.j_2): c setResult, b setException, a the task. */
public class j_2<T> {
    public final i_2<T> a = new i_2<>();

    public final void c(T result) {
        a.finish(result, null);
    }

    public final void b(Exception exception) {
        a.finish(null, exception);
    }
}
