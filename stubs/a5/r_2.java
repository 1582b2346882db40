package a5;

import android.net.Uri;

import com.canhub.cropper.CropImageIntentChooser;

/**
 * Stand-in for the image cropper's CropImageIntentChooser (obfuscated a5.r_2), whose fields are not
 * public in the served library: b the result callback, e the camera image's Uri.
 */
public final class r_2 {
    public CropImageIntentChooser.ResultCallback b;
    public Uri e;
}
