/*
 * Bundles what a crop save needs: the context, the crop view, a single-thread executor for
 * background work and a Handler on the main looper for posting results back.
 */
package app.evsano.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.canhub.cropper.CropImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CropHelper {
    public final Context context;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CropImageView cropView;

    public CropHelper(Context context, CropImageView cropView) {
        this.context = context;
        this.cropView = cropView;
    }

    /**
     * Empty marker type; CropResultRunnable casts it to CropMenuItemListener.
     */
    public interface ResultToken<T> {
    }
}
