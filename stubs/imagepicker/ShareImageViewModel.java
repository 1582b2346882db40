/*
 * Starts the camera with a cache file whose path stays in shared preferences until the result
 * comes back, or copies a picked gallery image into the cache; either way one file reaches
 * Callbacks. It handles one image only, where EasyImage can also take documents, video, a chooser
 * and several images.
 */
package imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the EasyImage picker (served only on JitPack). The camera takes a picture through
 * MediaStore.ACTION_IMAGE_CAPTURE into a FileProvider file; the gallery is a pick intent whose
 * image is copied into an app file. Either file is handed to Callbacks.onMediaFilesPicked.
 */
public final class ShareImageViewModel {
    public static final int REQUEST_GALLERY = 34962;
    public static final int REQUEST_CAMERA = 34964;
    private static final String AUTHORITY = "com.zenlavo.evsano.photomixer.provider";
    private static final String KEY_CAMERA_FILE = "camera_file";
    private final Context context;
    /** Keeps the camera file's path while the camera app is in front, even if this screen is recreated. */
    private final SharedPreferences state;

    private ShareImageViewModel(Context context) {
        this.context = context.getApplicationContext();
        this.state = this.context.getSharedPreferences("EasyImage", Context.MODE_PRIVATE);
    }

    public interface Callbacks {
        void onMediaFilesPicked(MediaFile[] files);

        void onImagePickerError(MediaSource source);

        void onCanceled(MediaSource source);
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ShareImageViewModel build() {
            return new ShareImageViewModel(context);
        }
    }

    public void openCamera(Activity activity) {
        activity.startActivityForResult(cameraIntent(), REQUEST_CAMERA);
    }

    public void openCamera(Fragment fragment) {
        fragment.startActivityForResult(cameraIntent(), REQUEST_CAMERA);
    }

    public void openGallery(Activity activity) {
        activity.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    public void openGallery(Fragment fragment) {
        fragment.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    private Intent galleryIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    private Intent cameraIntent() {
        File file = newFile();
        state.edit().putString(KEY_CAMERA_FILE, file.getPath()).apply();
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private File newFile() {
        File dir = new File(context.getCacheDir(), "EasyImage");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode == REQUEST_GALLERY) {
            Uri uri = data == null ? null : data.getData();
            if (resultCode != Activity.RESULT_OK || uri == null) {
                callbacks.onCanceled(MediaSource.GALLERY);
                return;
            }
            File file = newFile();
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException | RuntimeException e) {
                Log.e("EasyImage", "Could not copy the picked image", e);
                file.delete();
                callbacks.onImagePickerError(MediaSource.GALLERY);
                return;
            }
            callbacks.onMediaFilesPicked(new MediaFile[]{new MediaFile(file)});
        } else if (requestCode == REQUEST_CAMERA) {
            String path = state.getString(KEY_CAMERA_FILE, null);
            state.edit().remove(KEY_CAMERA_FILE).apply();
            File file = path == null ? null : new File(path);
            if (resultCode == Activity.RESULT_OK && file != null && file.length() > 0) {
                callbacks.onMediaFilesPicked(new MediaFile[]{new MediaFile(file)});
            } else {
                if (file != null) {
                    file.delete();
                }
                callbacks.onCanceled(MediaSource.CAMERA_IMAGE);
            }
        }
    }
}
