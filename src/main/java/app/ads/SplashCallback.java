/*
 * Adapts a one-argument Kotlin callback that takes a Boolean into a no-argument Function0, so the
 * splash flow can fire it later with no arguments and still deliver the result chosen at setup.
 */
package app.ads;

/**
 * Passes the result fixed at construction to callback each time invoke() is called.
 */
public final class SplashCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;
    public final boolean result;

    @Override
    public final Object invoke() {
        // The field is autoboxed to Boolean to match the Function1 parameter.
        Boolean result = this.result;
        this.callback.invoke(result);
        return kotlin.Unit.INSTANCE;
    }

    public SplashCallback(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback, boolean result) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        // The unchecked cast narrows the wildcard. A function that accepts any supertype of
        // Boolean can always be passed a Boolean.
        this.callback = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) callback;
        this.result = result;
    }
}
