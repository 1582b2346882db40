/*
 * Bundles several unrelated callbacks behind one int field. The int sets how many stack frames are
 * kept, is reported as a limit and selects which binder interface to resolve. The class also acts
 * as a lifecycle source that never stops and logs consent form load failures. Each method reads
 * only that one field, so one instance can be passed wherever any of the implemented interfaces is
 * expected.
 */
package app.lifecycle;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import app.binder.BinderConverter;
import app.config.LimitSource;
import app.consent.FormError;
import app.consent.FormLoadFailureListener;
import app.crash.StackTraceTrimmer;

import com.bumptech.glide.manager.LifecycleListener;

import com.google.android.gms.internal.ads.l50;
import com.google.android.gms.internal.ads.m50;
import com.google.android.gms.internal.ads.n50;
import com.google.android.gms.internal.ads.r00;
import com.google.android.gms.internal.ads.s00;
import com.google.android.gms.internal.ads.t00;

public final class StackTraceLimiter
        implements LifecycleSource, BinderConverter, FormLoadFailureListener, LimitSource, StackTraceTrimmer {
   public final int limit;

   public StackTraceLimiter(int limit) {
      this.limit = limit;
   }

   /**
    * The default is 1024 frames; because that is not 1, castBinderInterface takes its default
    * branch.
    */
   public StackTraceLimiter() {
      this.limit = 1024;
   }

   @Override
   public StackTraceElement[] trimStackTrace(StackTraceElement[] stack) {
      // Keeps the first limit-minus-half frames and the last half. For example, limit 1024 with
      // 3000 frames gives frames 0 to 511 followed by frames 2488 to 2999; with limit 5 the first
      // 3 and the last 2 frames are kept.
      if (stack.length <= this.limit) {
         return stack;
      } else {
         int headHalfSize = this.limit / 2;
         int tailSize = this.limit - headHalfSize;
         StackTraceElement[] replaceStacks = new StackTraceElement[this.limit];
         System.arraycopy(stack, 0, replaceStacks, 0, tailSize);
         System.arraycopy(stack, stack.length - headHalfSize, replaceStacks, tailSize, headHalfSize);
         return replaceStacks;
      }
   }

   @Override
   public int getLimit() {
      return this.limit;
   }

   @Override
   public void onDestroy() {
   }

   @Override
   public void removeListener(LifecycleListener listener) {
   }

   /**
    * Listeners are started at once and never stored, so removeListener and onDestroy have nothing
    * to do.
    */
   @Override
   public void addListener(LifecycleListener listener) {
      listener.onStart();
   }

   @Override
   public void onFormLoadFailed(FormError formError) {
      Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(formError.message)));
   }

   @Override
   public Object castBinderInterface(Object object) {
      // A limit of 1 resolves the signal generator creator descriptor, and any other value
      // resolves the overlay creator descriptor. A null binder yields null. A local object of the
      // expected type is returned as it is; otherwise the binder is wrapped in a new object.
      switch (this.limit) {
         case 1: {
            IBinder binder = (IBinder)object;
            int ignored = m50.q;
            Object result = null;
            if (binder != null) {
               IInterface local = ((IBinder)object).queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
               if (local instanceof n50) {
                  result = (n50)local;
               } else {
                  result = new l50((IBinder) object);
               }
            }

            return result;
         }
         default: {
            IBinder binder = (IBinder)object;
            int ignored = s00.q;
            Object result = null;
            if (binder != null) {
               IInterface local = ((IBinder)object).queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
               if (local instanceof t00) {
                  result = (t00)local;
               } else {
                  result = new r00((IBinder) object);
               }
            }

            return result;
         }
      }
   }
}
