package constraints.controllers;

import android.content.Context;

import config.Configuration;
import model.WorkSpec;
import trackers.BatteryNotLowTracker;
import trackers.Trackers;

/**
 * Controller for tracking the Battery Not Low constraint.
 */
public final class BatteryNotLowController extends ConstraintController<Boolean> {

    /**
     * Takes the battery-not-low tracker from the Trackers instance built for this context and
     * config.
     */
    public BatteryNotLowController(Context context,
                                   Configuration config) {
        super((BatteryNotLowTracker) Trackers.getInstance(context, config).batteryNotLowTracker);
    }

    @Override
    public boolean hasMatchingConstraint(WorkSpec w) {
        return w.constraints.requiresBatteryNotLow;
    }

    /**
     * @param state The constraint state.
     * @return true if constraints are not satisfied.
     */
    @Override
    public boolean isConstrained(Boolean state) {
        // Unboxing needs a non-null state; notifyListener treats null as constrained before it
        // gets here.
        return !state;
    }
}
