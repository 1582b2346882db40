package app.ads;

/**
 * Passes the result fixed at construction to callback each time d() is called.
 */
public final class SplashCallback extends mb.i_2 implements lb.a_2 {
    public final lb.l_2<Boolean, db.e> callback;
    public final boolean result;

    @Override
    public final Object d() {
        Boolean result = this.result;
        this.callback.c(result);
        return db.e.a;
    }

    public SplashCallback(lb.l_2<? super Boolean, db.e> callback, boolean result) {
        super(0);
        this.callback = (lb.l_2<Boolean, db.e>) callback;
        this.result = result;
    }
}
