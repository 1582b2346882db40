/*
 * Shows background choices as a horizontal category row above a two-column item grid, and picking
 * a category swaps the grid's items in place. onCreateView builds the binding by hand.
 * onViewCreated then wires both lists, the add button and a banner ad, and last creates the image
 * picker kept in adLoader. The permission and activity-result callbacks both go through that
 * picker, so they depend on onViewCreated having run. A picked image is handed on by writing
 * static fields of ExclusiveBlender_BackgroundActivity, after which an interstitial ad is
 * requested.
 */
package background.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_BackgroundActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.background.BackgroundAdapter;
import background.BackgroundCategory;
import app.background.CategoryAdapter;
import app.background.CategorySelectionListener;
import adbinding.BannerAdsBinding;
import app.ads.BannerAdLoader;
import app.ads.InterstitialAdManager;
import app.callbacks.ResultHandler;
import databinding.FragmentBackgroundBinding;
import app.ui.listeners.CropRatioClickListener;
import imagepicker.MediaFile;
import imagepicker.MediaSource;
import imagepicker.ShareImageViewModel;
import views.ViewFinder;

import java.io.File;
import java.util.ArrayList;

public class BackgroundFragment extends Fragment implements CategorySelectionListener, CategorySelectListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it can only be used while the
     * fragment's view exists.
     */
    public FragmentBackgroundBinding binding;

    /**
     * Adapter of the item grid (rcvView), not of the category row; onCategorySelected refills its
     * items list.
     */
    public BackgroundAdapter categoryAdapter;

    /**
     * Image picker used for the camera, the gallery and result handling; it is only created at the
     * end of onViewCreated.
     */
    public ShareImageViewModel adLoader;



    /**
     * Dismissed once the camera is opened here or the gallery is opened in ClickHandler, so it
     * must be set before either path runs.
     */
    public Dialog permissionDialog;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed views; any binding access before the next
        // onCreateView would throw.
        this.binding = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 3104 is handled. An empty result, or a first result other than 0
        // (PERMISSION_GRANTED), only shows a toast.
        if (requestCode == 3104) {
            if (grantResults.length <= 0 || grantResults[0] != 0) {

                Toast.makeText(requireContext(), "Permission denied ..!", Toast.LENGTH_SHORT).show();

            } else {
                // On grant, the request action is broadcast, the camera is opened through the
                // picker, and then the permission dialog is closed.
                sendPermissionRequest();
                ShareImageViewModel shareImageViewModel = adLoader;
                shareImageViewModel.openCamera(this);
                permissionDialog.dismiss();
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        requireContext();
        binding.rcvCategory.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.rcvCategory.setAdapter(new CategoryAdapter(this));


        FirebaseAnalytics singleton = FirebaseAnalytics.getInstance(requireContext());
        // The copy is a fresh list. If the adapter keeps the list it is given, the clear in
        // onCategorySelected empties this copy rather than the category's own items.
        ArrayList<Pair<Integer, Boolean>> arrayList = new ArrayList<>(BackgroundCategory.ALL.items);
        FragmentActivity supportFragmentManager = requireActivity();
        categoryAdapter = new BackgroundAdapter(supportFragmentManager, singleton, arrayList, this);
        requireContext();
        // Two columns: items fill left to right, so item 3 starts the second row.
        binding.rcvView.setLayoutManager(new GridLayoutManager(requireContext(), 2));

        binding.rcvView.setAdapter(this.categoryAdapter);


        binding.fabAdd.setOnClickListener(new CropRatioClickListener(1, this));


        Context context = requireContext();
        ShareImageViewModel shareImageViewModel = new ShareImageViewModel.Builder(context).build();
        adLoader = shareImageViewModel;


        int bannerIndex = BannerAdLoader.DEFAULT;
        // Loads into the included banner container. requireActivity throws if the fragment is
        // detached.
        BannerAdLoader.InstanceHolder.INSTANCE.loadBanner(requireActivity(), binding.bannerAds.container, null);

    }

    public final void requestAds() {

        String tag = InterstitialAdManager.TAG;
        // Shown once an image has been picked; the handler receives this fragment.
        InterstitialAdManager.SingletonHolder.instance.showInterstitialAd(requireActivity(), new ResultHandler(1, this));
    }

    @Override
    public final void onCategorySelected(int position) {
        BackgroundAdapter adapter = categoryAdapter;


        // position indexes BackgroundCategory.values(), so it must lie between 0 and
        // values().length - 1; position 0 gives the first declared constant.
        ArrayList<Pair<Integer, Boolean>> items = BackgroundCategory.values()[position].items;
        ArrayList<Pair<Integer, Boolean>> items2 = adapter.items;
        // The adapter's list is cleared and refilled rather than replaced, so the adapter keeps
        // the same list object, and notifyDataSetChanged rebinds every cell.
        items2.clear();
        items2.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 34964 is passed to the picker whatever the result code; code 34962 is passed only
        // when resultCode is -1 (RESULT_OK).
        if (requestCode == 34964 || (requestCode == 34962 && resultCode == -1)) {
            ShareImageViewModel shareImageViewModel = adLoader;
            shareImageViewModel.handleActivityResult(requestCode, resultCode, data, requireActivity(), new ShareImageViewModel.Callbacks() {

                @Override
                public final void onMediaFilesPicked(MediaFile[] files) {
                    // Only the first picked file is used, so an empty array would throw here. Its
                    // path is turned into a file Uri.
                    ExclusiveBlender_BackgroundActivity.selectedImageUri = Uri.fromFile(new File(files[0].file.toString()));
                    ExclusiveBlender_BackgroundActivity.hasSelectedImage = true;
                    requestAds();
                }

                @Override
                public final void onImagePickerError(MediaSource error) {
                    // Errors and cancels are only logged, so the screen stays as it was.
                    Log.d("TAG", "onCanceled: " + error);
                }

                @Override
                public final void onCanceled(MediaSource error) {
                    Log.d("TAG", "onCanceled: " + error);
                }
            });
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.zenlavo.evsano.photomixer.R.layout.fragment_background, container, false);
        // i holds the ID currently being looked up, so when a lookup returns null the exception
        // below names that ID; a missing fabAdd, for example, reports R.id.fabAdd.
        int i = com.zenlavo.evsano.photomixer.R.id.bannerAds;
        View findViewById = ViewFinder.findChildViewById(com.zenlavo.evsano.photomixer.R.id.bannerAds, view);
        if (findViewById != null) {
            BannerAdsBinding viewFinder = BannerAdsBinding.bind(findViewById);
            i = com.zenlavo.evsano.photomixer.R.id.fabAdd;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewFinder.findChildViewById(com.zenlavo.evsano.photomixer.R.id.fabAdd, view);
            if (floatingActionButton != null) {
                i = com.zenlavo.evsano.photomixer.R.id.rcvCategory;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(com.zenlavo.evsano.photomixer.R.id.rcvCategory, view);
                if (recyclerView != null) {
                    i = com.zenlavo.evsano.photomixer.R.id.rcvView;
                    RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildViewById(com.zenlavo.evsano.photomixer.R.id.rcvView, view);
                    if (recyclerView2 != null) {
                        i = com.zenlavo.evsano.photomixer.R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(com.zenlavo.evsano.photomixer.R.id.toolbar, view);
                        if (toolbar != null) {
                            // The layout root is expected to be a ConstraintLayout, and the cast
                            // throws otherwise.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            this.binding = new FragmentBackgroundBinding(constraintLayout, viewFinder, floatingActionButton, recyclerView, recyclerView2);
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));

    }

    /**
     * Sends a broadcast with the action "send_request_permission" through the fragment's context.
     */
    public final void sendPermissionRequest() {
        Context requireContext = requireContext();
        Intent intent = new Intent("send_request_permission");
        requireContext.sendBroadcast(intent);
    }
}
