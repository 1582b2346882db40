package app.launch;

import db.e;

import java.util.concurrent.CancellationException;

import lb.l_2;

import mb.i_2;

import s.d_2;

import tb.b0;

/** Completes a callback-to-future bridge once its deferred result reports back. */
public final class FutureCompletionCallback extends i_2 implements l_2 {
    public final s.b_2<Object> completer;
    public final b0<Object> job;

    public FutureCompletionCallback(s.b_2<Object> completer, b0<Object> job) {
        super(1);
        this.completer = completer;
        this.job = job;
    }

    @Override
    public final Object c(Object o) {
        // A null argument means the job completed normally; otherwise it is the failure or
        // cancellation cause.
        Throwable error = (Throwable) o;
        if (error != null) {
            // Cancellation cancels the future instead of failing it with the exception.
            if (error instanceof CancellationException) {
                this.completer.d = true;
                d_2<Object> future = this.completer.b;
                boolean cancelled = future != null && future.r.cancel(true);

                if (cancelled) {
                    // The completer's references are cleared only when the future accepted this
                    // outcome; a future already completed keeps them.
                    this.completer.a = null;
                    this.completer.b = null;
                    this.completer.c = null;
                    return e.a;
                }
                return e.a;
            }
            this.completer.d = true;
            d_2<Object> future = this.completer.b;
            boolean set = future != null && future.r.o(error);
            if (set) {
                this.completer.a = null;
                this.completer.b = null;
                this.completer.c = null;
            }
        } else {
            // The success value comes from the job itself, not from the callback argument.
            Object result = this.job.f();
            this.completer.d = true;
            d_2<Object> future = this.completer.b;
            boolean set = future != null && future.r.n(result);
            if (set) {
                this.completer.a = null;
                this.completer.b = null;
                this.completer.c = null;
            }
        }
        return e.a;
    }
}
