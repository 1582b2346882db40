/*
 * Gathers four callbacks over one target. They are screen moves after an interstitial closes,
 * chosen by kind; copying a task's outcome into a TaskCompletionSource; a call on the target's i
 * field; and a cursor scan. Only onFinish reads kind, and each other method casts target to one
 * fixed type.
 */
package app.callbacks;

import com.google.android.datatransport.Encoding;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.content.Intent;
import android.database.Cursor;
import android.widget.LinearLayout;

import app.ads.InterstitialAdManager;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_EditingActivity;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ExposureActivity;
import home.HomeFragment;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class NavigationHandler implements InterstitialAdManager.DismissListener, q5.b_2.a_2, p5.s_2.a_2, Continuation
{
    public final Object target;
    /**
     * Read only by onFinish: 0 moves from the blend screen to editing, and any other value moves
     * from the home fragment to the blend screen.
     */
    public final int kind;

    public NavigationHandler(int kind2, Object target2)
    {
        this.kind = kind2;
        this.target = target2;
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                ExclusiveBlender_ExposureActivity exclusiveBlender_ExposureActivity = (ExclusiveBlender_ExposureActivity) this.target;
                LinearLayout linearLayout = ExclusiveBlender_ExposureActivity.llSeekEraser;
                exclusiveBlender_ExposureActivity.getClass();
                Intent intent = new Intent(exclusiveBlender_ExposureActivity, ExclusiveBlender_EditingActivity.class);
                // The blend screen stays open beneath the editing screen.
                exclusiveBlender_ExposureActivity.startActivity(intent);
                break;
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int i = HomeFragment.DEFAULT_FLAG;
                homeFragment.getClass();
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the ad closes.
                Intent intent2 = new Intent(homeFragment.requireContext(), ExclusiveBlender_ExposureActivity.class);
                homeFragment.startActivity(intent2);
                break;
        }
    }

    @Override
    public final Object then(Task task)
    {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = k9.k0_2.a;

        // A TaskCompletionSource accepts one outcome, and a second setResult or setException
        // throws IllegalStateException. Each instance must therefore be attached to one task only.
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            taskCompletionSource.setException(exception);
        }
        return null;
    }

    @Override
    public final Object e()
    {
        o5.k_2 uploader   = (o5.k_2) this.target;
        uploader.i.b();
        return null;
    }

    @Override
    public final Object apply(Object obj) {
        p5.s_2 eventStore = (p5.s_2) this.target;
        Cursor cursor = (Cursor) obj;
        Encoding logger = p5.s_2.v;

        eventStore.getClass();

        // Reads rows from the cursor's current position and marks each one MAX_RETRIES_REACHED,
        // passing the int in column 0 and the string in column 1.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String name = cursor.getString(1);

            eventStore.i(i, l5.c_2.a_2.MAX_RETRIES_REACHED, name);
        }

        return null;
    }
}
