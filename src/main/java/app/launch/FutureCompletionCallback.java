/*
 * Completion handler that bridges a coroutine Deferred to a CallbackToFutureAdapter future. It is
 * invoked with the completion cause. A CancellationException cancels the future, any other
 * throwable fails it, and a null cause passes the deferred's result on.
 */
package app.launch;

import java.util.concurrent.CancellationException;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Deferred;

/** Completes a callback-to-future bridge once its deferred result reports back. */
public final class FutureCompletionCallback extends Lambda implements Function1 {
    public final CallbackToFutureAdapter.Completer<Object> completer;
    public final Deferred<Object> job;

    public FutureCompletionCallback(CallbackToFutureAdapter.Completer<Object> completer, Deferred<Object> job) {
        super(1);
        this.completer = completer;
        this.job = job;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable error = (Throwable) o;
        if (error != null) {
            // Cancellation is tested before the general error case, so a cancelled job yields a
            // cancelled future rather than a failed one.
            if (error instanceof CancellationException) {
                this.completer.setCancelled();
                return Unit.INSTANCE;
            }
            this.completer.setException(error);
        } else {
            // A null cause means the job finished normally, so getCompleted has a value to return.
            Object result = this.job.getCompleted();
            this.completer.set(result);
        }
        return Unit.INSTANCE;
    }
}
