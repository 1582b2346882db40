/*
 * Constraint controller for work that requires storage not to be low: it uses the shared storage
 * tracker, selects specs with requiresStorageNotLow, and treats a false tracked state as
 * constrained.
 */
package constraints.controllers;

import android.content.Context;

import config.Configuration;
import model.WorkSpec;
import trackers.StorageNotLowTracker;
import trackers.Trackers;

/**
 * Controller for tracking the Storage Not Low constraint.
 */
public final class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(Context context,
                                   Configuration config) {
        super((StorageNotLowTracker) Trackers.getInstance(context, config).storageNotLowTracker);
    }

    @Override
    public boolean hasMatchingConstraint(WorkSpec w) {
        return w.constraints.requiresStorageNotLow;
    }

    @Override
    public boolean isConstrained(Boolean state) {
        // A null state never reaches this unboxing, since the base class treats null as
        // constrained before calling this method.
        return !state;
    }
}
