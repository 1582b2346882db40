/*
 * Runs one of two deferred jobs chosen by mode: the rate-app dialog on the share screen for mode
 * 0, or a ScheduleTask for any other mode.
 */
package app.callbacks;

import app.evsano.util.AppHelper;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ShareImageActivity;

import scheduling.WorkScheduler;

import tasks.ScheduleTask;

public final class DeferredAction implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredAction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ExclusiveBlender_ShareImageActivity shareActivity = (ExclusiveBlender_ShareImageActivity) this.target;
                AppHelper.showRateAppDialog(shareActivity, shareActivity.getLayoutInflater());
                break;
            default:
                WorkScheduler scheduler = (WorkScheduler) this.target;
                ScheduleTask task = new ScheduleTask(scheduler);
                // The task runs through the scheduler's guard, so its work happens inside
                // runLocked rather than on the caller directly.
                scheduler.guard.runLocked(task);
                break;
        }
    }
}
