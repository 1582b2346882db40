/*
 * Constraint controller for work that requires charging: it uses the charging tracker from the
 * Trackers singleton, selects work specs whose constraints set requiresCharging, and reports them
 * as constrained while the tracked Boolean state is false.
 */
package constraints.controllers;

import android.content.Context;

import config.Configuration;
import model.WorkSpec;
import trackers.BatteryChargingTracker;
import trackers.Trackers;

/**
 * Controller for tracking the Battery Charging constraint.
 */
public final class BatteryChargingController extends ConstraintController<Boolean> {

    public BatteryChargingController(Context context,
                                     Configuration config) {
        super((BatteryChargingTracker) Trackers.getInstance(context, config).batteryChargingTracker);
    }

    @Override
    public boolean hasMatchingConstraint(WorkSpec w) {
        return w.constraints.requiresCharging;
    }

    @Override
    public boolean isConstrained(Boolean state) {
        // A null state never reaches this unboxing, because the base class treats null as
        // constrained before calling this method.
        return !state;
    }
}
