/*
 * Builds seven constraint controllers and makes itself the listener of each. replace gives the
 * same spec set to every controller. When a controller reports ids as met, each id is checked
 * against all the controllers, and only the ids that none holds back go to
 * callback.onAllConstraintsMet. One lock covers replacing and checking, so a check never sees a
 * half-done replace.
 */
package constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import config.Configuration;
import constraints.controllers.BatteryChargingController;
import constraints.controllers.BatteryNotLowController;
import constraints.controllers.ConstraintController;
import constraints.controllers.NetworkConnectedController;
import constraints.controllers.NetworkMeteredController;
import constraints.controllers.NetworkNotRoamingController;
import constraints.controllers.NetworkUnmeteredController;
import constraints.controllers.StorageNotLowController;
import model.WorkSpec;

/**
 * Follows the constraints of a set of work through one controller per constraint and tells its
 * callback which work may run and which must wait.
 */
public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {
    /**
     * Java monitors are reentrant, so onConstraintMet can call areAllConstraintsMet on the same
     * thread while holding this lock.
     */
    public final Object lock = new Object();
    public final ConstraintCallback callback;
    public final ConstraintController<?>[] controllers;

    public WorkConstraintsTracker(Context context, Configuration config, ConstraintCallback callback) {
        this.callback = callback;
        controllers = new ConstraintController<?>[] {
                new BatteryChargingController(context, config),
                new BatteryNotLowController(context, config),
                new StorageNotLowController(context, config),
                new NetworkConnectedController(context, config),
                new NetworkUnmeteredController(context, config),
                new NetworkNotRoamingController(context, config),
                new NetworkMeteredController(context, config)};
        for (ConstraintController<?> controller : controllers) {
            // Controllers report through this listener, so each one is wired right after the array
            // is built.
            controller.listener = this;
        }
    }

    /**
     * Follows these work specs from now on, in place of the earlier ones.
     */
    public void replace(Collection<WorkSpec> workSpecs) {
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                controller.replace(workSpecs);
            }
        }
    }

    /**
     * One controller reports its constraint met: of its work, the work whose other constraints
     * are met too may run.
     */
    public void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            List<String> unconstrained = new ArrayList<>();
            for (String id : workSpecIds) {
                if (areAllConstraintsMet(id)) {
                    unconstrained.add(id);
                }
            }
            // With no callback the result is worked out and dropped; with one, the callback is
            // called even when the list is empty.
            if (callback != null) {
                callback.onAllConstraintsMet(unconstrained);
            }
        }
    }

    /**
     * Raw types let a state of any controller's type be passed to isConstrained.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // Only controllers that track this id count. A controller with no state yet blocks
                // the id, so work waits until every relevant controller has reported. For example,
                // an id tracked by charging and by network connected is not met while the network
                // state is still null. An id no controller tracks counts as met.
                if (controller.matchingWorkSpecIds.contains(workSpecId)
                        && (controller.state == null || controller.isConstrained(controller.state))) {
                    return false;
                }
            }
            return true;
        }
    }
}
