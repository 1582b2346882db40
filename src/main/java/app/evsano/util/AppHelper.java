/*
 * Static helpers for the app's store, sharing, feedback, permission, network and window tasks,
 * plus the rate-app dialog. showRateAppDialog builds the dialog by hand from its layout and wires
 * RatingListener and FeedbackClickListener to it. Those listeners call back into openStorePage and
 * sendFeedbackEmail, so the dialog's buttons end in the same intents used elsewhere. Each method
 * works from the Context it is given and keeps no state between calls. The Android version is
 * checked at run time to pick permissions and window controllers.
 */
package app.evsano.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlavo.evsano.photomixer.R;

import app.background.DialogDismissListener;

import androidx.core.content.ContextCompat;

import databinding.DialogRateAppBinding;

import ui.compat.DecorFitsApi30;
import ui.compat.DecorFitsCompat;
import ui.compat.SystemBarsController;
import ui.compat.SystemBarsControllerApi23;
import ui.compat.SystemBarsControllerApi26;
import ui.compat.WindowViewHolder;

import views.ViewFinder;

public final class AppHelper {

    /**
     * Opens this app's Play Store listing in whatever app handles a web URL; if no app can take
     * the ACTION_VIEW intent, a short toast is shown instead of a crash.
     */
    public static void openStorePage(Context context) {
        try {
            // The package name comes from the running context, so the link follows the installed
            // application id.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent openURL = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(openURL);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports whether the storage permissions needed to read the user's images are granted,
     * choosing which ones by API level.
     */
    public static boolean hasPermissions(Context context) {
        // From Android 13 the media-specific READ_MEDIA_IMAGES replaces the broad storage
        // permissions, so only it is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;

        } else {
            // Below Android 6 permissions are granted at install time, so there is nothing to
            // check at run time.
            return true;
        }
    }

    @SuppressWarnings({"deprecation", "RedundantSuppression"})
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // maps that to false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting also counts, so a caller may see true before traffic
        // can flow.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Tries Gmail directly with a prefilled address and subject; if Gmail is absent it opens
     * Gmail's store page, and if that also fails it shows a toast.
     */
    public static void sendFeedbackEmail(Context context) {
        Intent emS = new Intent(android.content.Intent.ACTION_SEND);
        emS.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        String subj = "Feedback App: " + context.getString(R.string.app_name);
        emS.putExtra(android.content.Intent.EXTRA_SUBJECT, subj);
        emS.putExtra(android.content.Intent.EXTRA_TEXT, "");
        emS.setType("message/rfc822");
        // Pinning the package means other mail apps are not offered, and a missing Gmail lands in
        // the catch below.
        emS.setPackage("com.google.android.gm");
        // NEW_TASK lets this start from a non-Activity context such as an application context.
        emS.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            context.startActivity(emS);

        } catch (ActivityNotFoundException ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gm"));
            try {
                context.startActivity(intent);

            } catch (ActivityNotFoundException ignored) {
                Toast.makeText(context, "No suitable app found to handle request", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Lets the content draw behind the status and navigation bars, makes both bars transparent,
     * then hides them.
     */
    public static void makeSystemBarsTransparent(Activity activity, Window window) {
        // Android 11 and up use the platform call; older versions go through the compat helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DecorFitsApi30.setDecorFitsSystemWindows(window, false);

        } else {
            DecorFitsCompat.setDecorFitsSystemWindows(window, false);
        }

        window.setStatusBarColor(ContextCompat.getColor(activity, android.R.color.transparent));
        window.setNavigationBarColor(ContextCompat.getColor(activity, android.R.color.transparent));

        // The controllers get the activity's own window while the decor view comes from the window
        // argument; when both are the same window they agree.
        Window activityWindow = activity.getWindow();
        View decorView = window.getDecorView();
        // The controller is picked by API level (30 and up, 26 to 29, 23 to 25, and a plain
        // WindowViewHolder below 23), and each is asked to hide the bars.
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= Build.VERSION_CODES.R ? new SystemBarsController(activityWindow)
                : sdk >= Build.VERSION_CODES.O ? new SystemBarsControllerApi26(activityWindow, decorView)
                : sdk >= Build.VERSION_CODES.M ? new SystemBarsControllerApi23(activityWindow, decorView)
                : new WindowViewHolder(activityWindow, decorView)).hideSystemBars();
    }

    /**
     * Shares the bundled banner image together with the share text through the system chooser.
     */
    public static void shareImage(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");

        intent.putExtra(Intent.EXTRA_TEXT, Constants.SHARE_TEXT);

        // The banner drawable is decoded to a new bitmap on every call.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.banner);

        // insertImage writes the bitmap into the media store and returns a content URI string, so
        // every share adds a new image to the user's gallery.
        intent.putExtra(Intent.EXTRA_STREAM,
                /* use a content uri, insert the bitmap into the media store */
                Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                        null, null)));

        context.startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    /**
     * Inflates the rate dialog, looks up its seven child views, wires their listeners and shows
     * it; if any view is missing it throws instead.
     */
    public static void showRateAppDialog(Context context, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_rate_app, null, false);
        // Each lookup records its id first so a missing view can be reported by name
        int id = R.id.imgView;
        ImageView imgView = (ImageView) ViewFinder.findChildViewById(R.id.imgView, view);
        if (imgView != null) {
            id = R.id.lottie;
            LottieAnimationView lottie = (LottieAnimationView) ViewFinder.findChildViewById(R.id.lottie, view);
            if (lottie != null) {
                id = R.id.ratingBar;
                RatingBar ratingBar = (RatingBar) ViewFinder.findChildViewById(R.id.ratingBar, view);
                if (ratingBar != null) {
                    id = R.id.tvMaybe;
                    TextView tvMaybe = (TextView) ViewFinder.findChildViewById(R.id.tvMaybe, view);
                    if (tvMaybe != null) {
                        id = R.id.tvMessage;
                        TextView tvMessage = (TextView) ViewFinder.findChildViewById(R.id.tvMessage, view);
                        if (tvMessage != null) {
                            id = R.id.tvRateUs;
                            TextView tvRateUs = (TextView) ViewFinder.findChildViewById(R.id.tvRateUs, view);
                            if (tvRateUs != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewFinder.findChildViewById(R.id.tvTitle, view);
                                if (tvTitle != null) {
                                    // The layout root must be a ConstraintLayout or this cast
                                    // throws.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    DialogRateAppBinding binding = new DialogRateAppBinding(root, imgView, lottie,
                                            ratingBar, tvMaybe, tvMessage, tvRateUs, tvTitle);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context,
                                            R.style.CustomAlertDialogTheme);
                                    builder.setView(root);
                                    AlertDialog dialog = builder.create();
                                    // Cancelable means a back press or an outside tap closes the
                                    // dialog without any button.
                                    dialog.setCancelable(true);
                                    ratingBar.setOnRatingBarChangeListener(new RatingListener(binding, context, dialog));
                                    // This feedback action lasts only until a rating is chosen,
                                    // since RatingListener replaces tvRateUs's click listener on
                                    // every rating change.
                                    tvRateUs.setOnClickListener(new FeedbackClickListener(context, dialog));
                                    tvMaybe.setOnClickListener(new DialogDismissListener(1, dialog));
                                    dialog.show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ratingBar is missing, id was last set to R.id.ratingBar, so its full
        // resource name goes into the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
