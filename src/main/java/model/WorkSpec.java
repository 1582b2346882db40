package model;

import work.Constraints;

/**
 * A piece of work: its id and what it needs of the device.
 */
public final class WorkSpec {
    public final String id;
    public final Constraints constraints = new Constraints();

    public WorkSpec(String id) {
        this.id = id;
    }
}
