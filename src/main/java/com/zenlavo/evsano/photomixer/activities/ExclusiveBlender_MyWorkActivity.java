/*
 * Lists the images saved in the app's output folder as a grid, or shows a placeholder image when
 * the list is empty. onCreate checks storage access with hasStoragePermission. With access it
 * calls loadMediaFiles, which rebuilds the shared AppConfig.mediaFiles list from the folder;
 * without it, it requests access, and a grant in onRequestPermissionsResult recreates the activity
 * so onCreate runs again. The same list object is sorted and handed to MediaGridAdapter. Up and
 * Back both return to HomeActivity in a cleared task, and Up first shows an interstitial ad.
 */
package com.zenlavo.evsano.photomixer.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import adapters.MediaGridAdapter;
import app.ads.BannerAdLoader;
import app.ads.InterstitialAdManager;
import base.BaseActivity;
import callbacks.NavigateHomeCallback;
import app.evsano.util.AppConfig;

import com.zenlavo.evsano.photomixer.R;
import com.zenlavo.evsano.photomixer.activities.home.HomeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ExclusiveBlender_MyWorkActivity extends BaseActivity {
    public GridView gridList;
    public ImageView noVideoImage;

    @Override
    public final boolean onSupportNavigateUp() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(this, new NavigateHomeCallback(this, intent));
        return true;
    }

    public final void loadMediaFiles() {
        // mediaFiles is static shared state, so it is emptied first; without this each call would
        // append to what an earlier scan left behind.
        AppConfig.mediaFiles.clear();
        // The folder depends on the API level: up to 29 it is <root>/Photo Blender Effect/, from
        // 30 it is <root>/DCIM/Photo Blender Effect/, where <root> is the external storage
        // directory.
        if (Build.VERSION.SDK_INT <= 29) {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory());
            sb.append(File.separator);
            sb.append("Photo Blender Effect/");
            AppConfig.scanDirectory(
                    new File(sb.toString()));
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory());
        builder.append(File.separator);
        builder.append(Environment.DIRECTORY_DCIM);
        builder.append(File.separator);
        builder.append("Photo Blender Effect");
        builder.append(File.separator);
        AppConfig.scanDirectory(
                new File(builder.toString()));

    }

    public final boolean hasStoragePermission() {
        // Starts as true, so below API 23, where permissions are granted at install time, access
        // is assumed. From API 33 only READ_MEDIA_IMAGES counts; on API 23 to 32 both the read and
        // the write permission must be granted, and missing either gives false.
        boolean checkPermission = true;
        if (Build.VERSION.SDK_INT >= 33) {
            checkPermission = checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                checkPermission = false;
            }
        }
        return checkPermission;
    }


    @Override
    public final void onBackPressed() {
        // super finishes this screen. NEW_TASK with CLEAR_TASK then starts Home as the only
        // activity in a fresh task, so the old back stack is discarded.
        super.onBackPressed();

        Intent intent = new Intent(ExclusiveBlender_MyWorkActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_creation);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable drawable = toolbar.getNavigationIcon();
            if (drawable != null) {
                drawable.setTint(getResources().getColor(android.R.color.black));
            }
        }

        noVideoImage = findViewById(R.id.novideoimg);
        gridList = findViewById(R.id.lstList);

        // A permission request is asynchronous. On a launch without access the list is still empty
        // at the check below; a grant in onRequestPermissionsResult rebuilds the screen.
        if (Build.VERSION.SDK_INT < 23) {
            loadMediaFiles();
        } else if (hasStoragePermission()) {
            loadMediaFiles();
        } else if (!hasStoragePermission()) {
            if (Build.VERSION.SDK_INT >= 33) {
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 5);
            } else if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
            }
        }

        // This is the shared list itself, not a copy, so the sort and reverse below also reorder
        // AppConfig.mediaFiles for every other reader.
        ArrayList<File> arrayList = AppConfig.mediaFiles;
        // An empty list shows the placeholder and hides the grid; this includes a launch where
        // permission is still pending.
        if (arrayList.size() <= 0) {
            noVideoImage.setVisibility(View.VISIBLE);
            gridList.setVisibility(View.GONE);
        } else {
            noVideoImage.setVisibility(View.GONE);
            gridList.setVisibility(View.VISIBLE);
        }
        // Files compare by path name, so sorting and then reversing gives descending path order;
        // for example a.png, c.png, b.png becomes c.png, b.png, a.png.
        Collections.sort(arrayList);
        Collections.reverse(arrayList);
        MediaGridAdapter mediaGridAdapter = new MediaGridAdapter(this, arrayList);
        gridList.setAdapter(mediaGridAdapter);

        BannerAdLoader.InstanceHolder.INSTANCE.loadBanner(this, null, "bottom");
    }

    @TargetApi(23)
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 5) {
            return;
        }
        // Only the first result is checked. On API 23 to 32 that is the read permission. An
        // interrupted request has no results.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // recreate reruns onCreate, so the permission check and the loading start over with
            // the new grant.
            recreate();
            return;
        }
        // Asked again only while the system would still show its dialog, so a refusal for good
        // ends the asking instead of looping.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
        }
    }

}
