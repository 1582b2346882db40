/*
 * Runs androidx.startup initializers found in a metadata bundle, creating each one once and its
 * dependencies first. getInstance gives one instance for the whole process. discoverComponents
 * collects Initializer classes, then drives initializeComponent over them with a single
 * in-progress set that detects cycles. initialized caches each result by class, so shared
 * dependencies are created only once.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.zenlavo.evsano.photomixer.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
   public static volatile AppInitializer instance;
   public static final Object lock = new Object();
   public final Context context;
   public final HashSet discovered;
   public final HashMap initialized;

   public AppInitializer(Context context) {
      // Keeps the application context so the singleton does not hold on to whichever context first
      // called getInstance.
      this.context = context.getApplicationContext();
      this.discovered = new HashSet();
      this.initialized = new HashMap();
   }

   public static AppInitializer getInstance(Context context) {
      // Double-checked locking: volatile makes a fully built instance visible to threads that skip
      // the lock.
      if (instance == null) {
         synchronized (lock) {
            if (instance == null) {
               instance = new AppInitializer(context);
            }
         }
      }

      return instance;
   }

   public final void discoverComponents(Bundle data) {
      String startupValue = this.context.getString(R.string.androidx_startup);
      if (data != null) {
         try {
            HashSet initializing = new HashSet();
            Iterator keys = data.keySet().iterator();

            while(keys.hasNext()) {
               String key = (String)keys.next();
               // Only metadata entries whose value equals the startup string count as initializer
               // class names. Named classes that are not Initializer are skipped
               // silently, and an unknown class name fails the whole discovery.
               if (startupValue.equals(data.getString(key, (String)null))) {
                  Class candidate = Class.forName(key);
                  if (Initializer.class.isAssignableFrom(candidate)) {
                     this.discovered.add(candidate);
                  }
               }
            }

            // discovered is a HashSet, so the start order of independent components is not fixed;
            // only declared dependencies impose an order.
            Iterator components = this.discovered.iterator();

            while(components.hasNext()) {
               Class<?> component = (Class)components.next();
               this.initializeComponent(component, initializing);
            }

         } catch (ClassNotFoundException e) {
            throw new StartupException(e);
         }
      }
   }

   public final Object initializeComponent(Class component, HashSet hashSet) {
      boolean tracing = androidx.tracing.Trace.isEnabled();
      try {
         if (tracing) {
            Trace.beginSection(component.getSimpleName());
         }

         // hashSet holds the components whose creation is under way on the current path, so
         // meeting one again means a cycle. For example, if A needs B and B needs A, the calls go
         // A, then B, then A again here.
         if (hashSet.contains(component)) {
            String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
            throw new IllegalStateException(message);
         }

         Object result;
         if (!this.initialized.containsKey(component)) {
            hashSet.add(component);
            try {
               Initializer initializer = (Initializer)component.getDeclaredConstructor().newInstance();
               List dependencies = initializer.dependencies();
               if (!dependencies.isEmpty()) {
                  Iterator iterator = dependencies.iterator();

                  while(iterator.hasNext()) {
                     Class dependency = (Class)iterator.next();
                     if (!this.initialized.containsKey(dependency)) {
                        // A failure in this nested call, including a cycle, is caught below and
                        // rethrown wrapped in a StartupException, once for each enclosing level.
                        this.initializeComponent(dependency, hashSet);
                     }
                  }
               }

               // create runs only after every dependency has a cached result.
               result = initializer.create(this.context);
               hashSet.remove(component);
               this.initialized.put(component, result);
            } catch (Throwable t) {
               throw new StartupException(t);
            }
         } else {
            result = this.initialized.get(component);
         }

         return result;
      } finally {
         Trace.endSection();
      }
   }
}
