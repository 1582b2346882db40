/*
 * Previews one saved image, whose path arrives in the imgPath extra, and offers sharing and
 * deleting from the options menu. Sharing wraps the file in a FileProvider content URI. Deleting
 * shows a confirmation. From API 30 it first probes write access on the image's MediaStore row,
 * which toMediaStoreUri finds; if the probe throws SecurityException, it launches the system write
 * request with code 500, and an OK result in onActivityResult then shows the confirmation. A
 * DeferredAction is posted five seconds after onCreate and removed in onDestroy. Up and Back lead
 * to ExclusiveBlender_MyWorkActivity.
 */
package com.zenlavo.evsano.photomixer.activities;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;
import base.BaseActivity;
import app.callbacks.ActionDialogListener;
import app.callbacks.DeferredAction;
import app.callbacks.DeleteImageListener;
import app.callbacks.DeleteImageListener2;
import app.callbacks.DismissDialogListener;
import app.callbacks.DismissDialogListener2;
import app.callbacks.DismissDialogListener3;
import app.callbacks.IntentLauncher;
import app.evsano.util.AppConfig;

import com.zenlavo.evsano.photomixer.R;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

public class ExclusiveBlender_ShareImageActivity extends BaseActivity {
    public ImageView previewImage;
    public AlertDialog deleteDialog;
    /**
     * onCreate replaces this initial value with the imgPath extra, which may be null.
     */
    public String imagePath = "share";
    public ProgressDialog progressDialog = null;
    public final Handler handler = new Handler();

    @Override
    public final boolean onSupportNavigateUp() {
        Intent intent = new Intent(this, ExclusiveBlender_MyWorkActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The list-screen intent is handed to the ad manager inside an IntentLauncher rather than
        // started here; true marks Up as handled.
        InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(this, new IntentLauncher(this, intent, 0));
        return true;
    }

    public final Uri toMediaStoreUri(Uri uri) {
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID},
                "_data=?", new String[]{uri.getPath()}, null
        );

        long id = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
        }
        if (cursor != null) cursor.close();

        return Uri.withAppendedPath(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf((int) id));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 500 is the request code of the write request started from the delete menu, and -1 is
        // RESULT_OK, meaning the user allowed the change; only then does the confirmation open,
        // here with DeleteImageListener.
        if (i == 500 && i2 == -1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.delete_confirm).setCancelable(true).setNegativeButton(getString(R.string.delete_no), new DismissDialogListener()).setPositiveButton(getString(R.string.delete_yes), new DeleteImageListener(this));
            deleteDialog = builder.create();
            deleteDialog.show();
            // getButton returns the buttons only after show() has built the dialog, so the
            // colouring must come after show; -2 is the negative button and -1 the positive one.
            deleteDialog.getButton(-2).setTextColor(ContextCompat.getColor(this, android.R.color.black));
            deleteDialog.getButton(-1).setTextColor(ContextCompat.getColor(this, android.R.color.black));
        }

    }

    @Override
    public final void onBackPressed() {
        // super finishes this screen, then the list screen starts in a cleared task, so its
        // onCreate runs anew and reloads the list.
        super.onBackPressed();
        Intent intent = new Intent(ExclusiveBlender_ShareImageActivity.this, ExclusiveBlender_MyWorkActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preview_image);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable drawable = toolbar.getNavigationIcon();
            if (drawable != null) {
                drawable.setTint(getResources().getColor(android.R.color.black));
            }
        }
        previewImage = (ImageView) findViewById(R.id.previewimage);
        // getExtras() is expected to be non-null, so this screen must be started with the imgPath
        // extra; a null path leaves the preview empty.
        imagePath = getIntent().getExtras().getString("imgPath");
        if (imagePath != null) {
            previewImage.setImageURI(Uri.parse(imagePath));
        }

        // DeferredAction runs on the main thread after 5000 ms unless onDestroy removes it first.
        handler.postDelayed(new DeferredAction(0, this), 5000L);


        NativeAdLoader.NativeLoaderHolder.INSTANCE.loadNativeAd(this, null, "screen_share_image");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview_image, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes every pending callback on this handler, so the delayed action cannot run after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.item_share) {
            File file = new File(String.valueOf(imagePath));
            // The authority string must match a provider declared for this app, or getUriForFile
            // throws. The content URI goes into EXTRA_STREAM for the receiving app.
            Uri uri = FileProvider.getUriForFile(this, "com.zenlavo.evsano.photomixer.provider", file);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra("android.intent.extra.SUBJECT", new File(String.valueOf(uri)));
            intent.putExtra("android.intent.extra.TITLE", new File(String.valueOf(uri)));
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.putExtra("android.intent.extra.TEXT", AppConfig.appName + " Create By : " + AppConfig.creatorName);
            startActivity(Intent.createChooser(intent, "Share Image"));
        } else if (menuItem.getItemId() == R.id.item_delete) {
            // From API 30 (R) deleting needs MediaStore write access. Older versions show the
            // confirmation straight away, with ActionDialogListener on the positive button.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The outer try catches SecurityException from the write probe. The inner one
                // catches IOException from opening or closing the descriptor; it only prints a
                // trace, and no dialog is shown.
                try {
                    try {
                        // Probes write access; a SecurityException means the user must grant it first
                        getContentResolver().openFileDescriptor(toMediaStoreUri(Uri.parse(imagePath)), "w").close();
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                        builder.setMessage(R.string.delete_confirm).setCancelable(true).setNegativeButton(getString(R.string.delete_no), new DismissDialogListener2()).setPositiveButton(getString(R.string.delete_yes), new DeleteImageListener2(this));
                        deleteDialog = builder.create();
                        deleteDialog.show();
                        deleteDialog.getButton(-2).setTextColor(ContextCompat.getColor(this, android.R.color.black));
                        deleteDialog.getButton(-1).setTextColor(ContextCompat.getColor(this, android.R.color.black));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (SecurityException e) {
                    // createWriteRequest asks the user to allow changes to this one image; the
                    // answer comes back to onActivityResult under code 500.
                    PendingIntent intent = MediaStore.createWriteRequest(getContentResolver(), Collections.singleton(toMediaStoreUri(Uri.parse(imagePath))));
                    try {
                        startIntentSenderForResult(intent.getIntentSender(), 500, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                builder.setMessage(R.string.delete_confirm).setCancelable(true).setNegativeButton(getString(R.string.delete_no), new DismissDialogListener3()).setPositiveButton(getString(R.string.delete_yes), new ActionDialogListener(0, this));
                deleteDialog = builder.create();
                deleteDialog.show();
                deleteDialog.getButton(-2).setTextColor(ContextCompat.getColor(this, android.R.color.black));
                deleteDialog.getButton(-1).setTextColor(ContextCompat.getColor(this, android.R.color.black));
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
