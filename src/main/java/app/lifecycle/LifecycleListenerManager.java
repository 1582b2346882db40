/*
 * Tracks start, stop and destroy state and passes each transition to the registered Glide
 * lifecycle listeners. Listeners are held weakly, so a listener that is not referenced elsewhere
 * drops out without a call to removeListener.
 */
package app.lifecycle;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerManager implements LifecycleSource {
   public boolean destroyed;
   public final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap());
   public boolean started;

   public final void onDestroy() {
      this.destroyed = true;
      // Iterating a snapshot lets a listener add or remove listeners during dispatch without
      // disturbing the loop.
      for (LifecycleListener listener : (ArrayList<LifecycleListener>) Util.getSnapshot((Set)this.listeners)) {
         listener.onDestroy();
      }
   }

   public final void onStart() {
      this.started = true;
      for (LifecycleListener listener : (ArrayList<LifecycleListener>) Util.getSnapshot((Set)this.listeners)) {
         listener.onStart();
      }
   }

   public final void onStop() {
      this.started = false;
      for (LifecycleListener listener : (ArrayList<LifecycleListener>) Util.getSnapshot((Set)this.listeners)) {
         listener.onStop();
      }
   }

   @Override
   public final void addListener(LifecycleListener listener) {
      this.listeners.add(listener);
      // A listener added late is brought up to date at once. Destroyed wins over started because
      // onDestroy never clears started; for example, start, then destroy, then add gives only
      // onDestroy.
      if (this.destroyed) {
         listener.onDestroy();
      } else if (this.started) {
         listener.onStart();
      } else {
         listener.onStop();
      }
   }

   @Override
   public final void removeListener(LifecycleListener listener) {
      this.listeners.remove(listener);
   }
}
