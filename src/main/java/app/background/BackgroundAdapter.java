package app.background;

import android.app.Activity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.evsano.photomixer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.databinding.ItemBackgroundBinding;
import app.views.ViewFinder;
import background.ui.CategorySelectListener;

/**
 * Adapter for the background grid. Each item pairs a drawable resource id with a locked flag.
 */
public final class BackgroundAdapter extends RecyclerView.e {
    public final Activity activity;
    public final FirebaseAnalytics analytics;
    /**
     * first is the drawable resource id. second is true when the background needs a reward to
     * unlock.
     */
    public final ArrayList<Pair<Integer, Boolean>> items;
   /**
    * Stays null with the first constructor, so clicks then go straight to an interstitial.
    */
   public CategorySelectListener listener;


    public BackgroundAdapter(Activity activity, FirebaseAnalytics firebaseAnalytics, ArrayList<Pair<Integer, Boolean>> arrayList) {
        this.activity = activity;
        this.analytics = firebaseAnalytics;
        this.items = arrayList;
    }

    /**
     * The list is raw. Its elements must be Pair<Integer, Boolean>, or the casts in f fail.
     */
    public BackgroundAdapter(q_2 activity, FirebaseAnalytics firebaseAnalytics, ArrayList arrayList, CategorySelectListener categorySelectListener) {
        this.activity = activity;
        this.analytics = firebaseAnalytics;
        this.items = arrayList;
        this.listener = categorySelectListener;
    }
    @Override
    public final int c() {
        return items.size();
    }

    @Override
    public final void f(RecyclerView.b0 holder, int i) {
        // The same id is loaded into the tile and passed as itemId, which becomes the chosen
        // background.
        int intValue = ((Integer) ((Pair)this.items.get(i)).first).intValue();
        ItemBackgroundBinding binding = ((BackgroundViewHolder) holder).binding;
        com.bumptech.glide.b_2.f(binding.rootView).j(intValue).s(binding.imageView);
        // A new listener is made on every bind, capturing this position and id.
        ItemClickListener listener = new ItemClickListener(this, i, intValue);
        holder.a.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.b0 g(RecyclerView parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate( R.layout.item_background, (ViewGroup) parent, false);
        int i = R.id.imageView;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imageView, inflate);
        if (imageView != null) {
            return new BackgroundViewHolder(new ItemBackgroundBinding((CardView) inflate, imageView));
        }
        // Thrown when item_background has no imageView child.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    public static final class BackgroundViewHolder extends RecyclerView.b0 {
        public final ItemBackgroundBinding binding;

        public BackgroundViewHolder(ItemBackgroundBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
