/*
 * Screen for picking a background: a horizontal strip of categories above a two-column grid of
 * backgrounds, with an add button and a banner ad. Choosing a category replaces the grid's items
 * with that BackgroundCategory's list. A picked image is stored in the static fields, and then an
 * interstitial is shown with a MultiCallback. When permission request 3104 is granted, the
 * activity broadcasts "send_request_permission", which MyApplication uses to skip one app-open ad,
 * and then opens the camera.
 */
package com.zenlavo.evsano.photomixer.activities;

import views.ViewFinder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.evsano.photomixer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import adbinding.BannerAdsBinding;

import app.background.BackgroundAdapter;
import background.BackgroundCategory;
import app.background.CategorySelectionListener;
import app.background.CategoryAdapter;

import app.ads.BannerAdLoader;
import app.ads.InterstitialAdManager;

import app.callbacks.MultiCallback;
import app.callbacks.SwitchingClickListener;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import imagepicker.ShareImageViewModel;
import imagepicker.MediaFile;
import imagepicker.MediaSource;

import databinding.CardviewFramesBinding;

public class ExclusiveBlender_BackgroundActivity extends BaseActivity implements CategorySelectionListener {

    /**
     * Static, so the picked image outlives this activity instance. It is set only from
     * onMediaFilesPicked.
     */
    public static Uri selectedImageUri;
    public static Boolean hasSelectedImage = false;
    public static int defaultBackgroundRes = R.drawable.halloween_5; // default

    public ShareImageViewModel imagePicker;

    /**
     * Must be non-null when request 3104 is granted, because that branch dismisses it.
     */
    public Dialog permissionDialog;
    public CardviewFramesBinding binding;
    public BackgroundAdapter backgroundAdapter;

    /**
     * Up navigation goes through an interstitial with a MultiCallback instead of finishing
     * directly. Returning true marks the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(this, new MultiCallback(0, this));
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound by hand: each lookup updates id before searching, so the exception at
        // the end names the first missing view. The BannerAdsBinding result is only used to check
        // the banner layout binds.
        View view = getLayoutInflater().inflate(R.layout.cardview_frames, null, false);
        int id = R.id.bannerAds;
        View bannerAds = ViewFinder.findChildViewById(R.id.bannerAds, view);
        if (bannerAds != null) {
            BannerAdsBinding.bind(bannerAds);
            id = R.id.fabAdd;
            FloatingActionButton fabAdd = (FloatingActionButton) ViewFinder.findChildViewById(R.id.fabAdd, view);
            if (fabAdd != null) {
                id = R.id.rcvCategory;
                RecyclerView rcvCategory = (RecyclerView) ViewFinder.findChildViewById(R.id.rcvCategory, view);
                if (rcvCategory != null) {
                    id = R.id.rcvView;
                    RecyclerView rcvView = (RecyclerView) ViewFinder.findChildViewById(R.id.rcvView, view);
                    if (rcvView != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(R.id.toolbar, view);
                        if (toolbar != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new CardviewFramesBinding(root, fabAdd, rcvCategory, rcvView, toolbar);

                            setContentView(root);

                            setSupportActionBar(binding.toolbar);

                            if (getSupportActionBar()!=null){
                                binding.toolbar.setNavigationIcon(R.drawable.ic_back_toolbar);
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }

                            binding.rcvCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                            binding.rcvCategory.setAdapter(new CategoryAdapter(this));

                            // A fresh ArrayList of ALL's items is handed to the adapter, so the
                            // shared ALL list is not the object given to it.
                            backgroundAdapter = new BackgroundAdapter(this, FirebaseAnalytics.getInstance(this), new ArrayList<>(BackgroundCategory.ALL.items));
                            binding.rcvView.setLayoutManager(new GridLayoutManager(this,  2));
                            binding.rcvView.setAdapter(backgroundAdapter);

                            binding.fabAdd.setOnClickListener(new SwitchingClickListener(this, 0));

                            // The picker must exist before onActivityResult or
                            // onRequestPermissionsResult run, since both call it without a null
                            // check.
                            imagePicker = new ShareImageViewModel.Builder(this).build(); // Initialize the image picker

                            // Loads the banner with no extra arguments. It runs only after the
                            // layout fully bound.
                            BannerAdLoader.InstanceHolder.INSTANCE.loadBanner(this, null, null);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onCategorySelected(int position) {

        BackgroundAdapter adapter = backgroundAdapter;
        ArrayList<Pair<Integer, Boolean>> newItems = BackgroundCategory.values()[position].items;

        // Clearing and re-adding swaps the contents in place, and notifyDataSetChanged redraws the
        // whole grid because no per-item change is reported.
        adapter.items.clear();
        adapter.items.addAll(newItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 34964 reaches the picker for any result code, so cancels are also delivered;
        // 34962 reaches it only on RESULT_OK.
        if (requestCode == 34964 || (requestCode == 34962 && resultCode == Activity.RESULT_OK )){
            imagePicker.handleActivityResult(requestCode, resultCode, data, this, new ShareImageViewModel.Callbacks() {
                @Override
                public void onMediaFilesPicked(MediaFile[] files) {
                    // Only the first picked file is used, turned into a file Uri; an empty array
                    // would throw here.
                    ExclusiveBlender_BackgroundActivity.selectedImageUri = Uri.fromFile(new File(files[0].file.toString()));
                    ExclusiveBlender_BackgroundActivity.hasSelectedImage = Boolean.TRUE;
                    ExclusiveBlender_BackgroundActivity activity = ExclusiveBlender_BackgroundActivity.this;
                    InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(activity, new MultiCallback(0, activity));
                }

                @Override
                public void onImagePickerError(MediaSource source) {
                    Log.d("TAG", "onCanceled: " + source);
                }

                @Override
                public void onCanceled(MediaSource source) {
                    Log.d("TAG", "onCanceled: " + source);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 3104 is handled here. Other request codes are left to the superclass call
        // above.
        if (requestCode == 3104) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The broadcast is sent before the camera opens, so MyApplication's flag is
                // already set when the app returns from the camera.
                sendBroadcast(new Intent("send_request_permission")); // send broadcast when already granted permission
                imagePicker.openCamera(this);
                permissionDialog.dismiss();
            } else {
                Toast.makeText(this, "Permission denied ..!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
