/*
 * Glide's lifecycle listener under this package, adding no methods; Marker declares nothing.
 */
package app.lifecycle;

public interface LifecycleListener extends com.bumptech.glide.manager.LifecycleListener {
   public interface Marker {
   }
}
