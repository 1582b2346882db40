/*
 * Shows background images in a RecyclerView, one CardView per entry in items. Each Pair holds a
 * drawable resource id and a locked flag. Binding loads the image with Glide and attaches an
 * ItemClickListener that carries the position and resource id. That listener then reads activity,
 * analytics, items and listener back from this adapter to either offer a reward dialog or apply
 * the background.
 */
package app.background;

import android.app.Activity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.evsano.photomixer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.databinding.ItemBackgroundBinding;
import views.ViewFinder;
import background.ui.CategorySelectListener;

public final class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final FirebaseAnalytics analytics;
    /**
     * first is the drawable id given to Glide and to ItemClickListener; second set to true marks
     * an entry that opens the reward dialog.
     */
    public final ArrayList<Pair<Integer, Boolean>> items;
   /**
    * Left null by the three-argument constructor; item clicks then fall back to an interstitial ad
    * on activity.
    */
   public CategorySelectListener listener;


    public BackgroundAdapter(Activity activity, FirebaseAnalytics firebaseAnalytics, ArrayList<Pair<Integer, Boolean>> arrayList) {
        this.activity = activity;
        this.analytics = firebaseAnalytics;
        this.items = arrayList;
    }

    /**
     * The raw ArrayList is stored unchecked, so elements that are not Pair<Integer, Boolean> fail
     * only when bound or clicked.
     */
    public BackgroundAdapter(FragmentActivity activity, FirebaseAnalytics firebaseAnalytics, ArrayList arrayList, CategorySelectListener categorySelectListener) {
        this.activity = activity;
        this.analytics = firebaseAnalytics;
        this.items = arrayList;
        this.listener = categorySelectListener;
    }
    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Position i is captured by value in the listener, so a click reads items at the index
        // from the last bind.
        int intValue = ((Integer) ((Pair)this.items.get(i)).first).intValue();
        ItemBackgroundBinding binding = ((BackgroundViewHolder) holder).binding;
        com.bumptech.glide.Glide.with(binding.rootView).load(intValue).into(binding.imageView);
        ItemClickListener listener = new ItemClickListener(this, i, intValue);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate( R.layout.item_background, (ViewGroup) parent, false);
        int i = R.id.imageView;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imageView, inflate);
        if (imageView != null) {
            return new BackgroundViewHolder(new ItemBackgroundBinding((CardView) inflate, imageView));
        }
        // Thrown when item_background has no imageView child; the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    public static final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public final ItemBackgroundBinding binding;

        public BackgroundViewHolder(ItemBackgroundBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
