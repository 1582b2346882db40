/*
 * Two-way task selected by an int. Type 0 saves the crop view's current crop as a half-size PNG in
 * the app's external pictures folder and posts a CropResultRunnable to the main thread. Every
 * other type tells a JobInfoSchedulerService that a job is done. target and argument are untyped
 * and cast per type, so a caller must pair them correctly.
 */
package app.evsano.util;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target, argument;

    public TaskRunnable(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        int type = this.type;
        Object target = this.target;
        Object argument = this.argument;

        // A wrong target or argument type for the chosen branch throws ClassCastException.
        switch (type) {
            case 0: {
                CropHelper cropHelper = (CropHelper) target;
                CropHelper.ResultToken resultToken = (CropHelper.ResultToken) argument;
                Bitmap cropped = cropHelper.cropView.getCroppedImage();
                Uri resultUri = null;
                if (cropped != null) {
                    // Integer halving: a 1080 by 1920 crop is saved as 540 by 960.
                    Bitmap resized = Bitmap.createScaledBitmap(
                            cropped, cropped.getWidth() / 2, cropped.getHeight() / 2, true
                    );

                    // The file name is fixed, so each save overwrites the previous
                    // cropped_image.png.
                    File outputFile = new File(
                            cropHelper.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            "cropped_image.png"
                    );

                    try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                        resized.compress(Bitmap.CompressFormat.PNG, 90, fos);
                        fos.flush();
                        resultUri = Uri.fromFile(outputFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a write error resultUri stays null, which makes CropResultRunnable
                        // show its failure toast.
                        resultUri = null;
                    } finally {
                        // Both bitmaps are recycled whether or not the write succeeded, leaving
                        // only the file.
                        cropped.recycle();
                        resized.recycle();
                    }
                }

                Uri finalResultUri = resultUri;
                // Posting to the main looper moves result handling onto the UI thread.
                cropHelper.mainHandler.post(new CropResultRunnable(cropHelper, finalResultUri, resultToken));
                break;
            }
            default: {
                JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) argument;

                // false means the job is not rescheduled.
                service.jobFinished(params, false);
                break;
            }
        }
    }
}
