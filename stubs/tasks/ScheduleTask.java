package tasks;

import scheduling.WorkScheduler;

/** Stand-in for Google DataTransport's schedule step: there is nothing to schedule here. */
public final class ScheduleTask implements Runnable {
    public final WorkScheduler scheduler;

    public ScheduleTask(WorkScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
    }
}
