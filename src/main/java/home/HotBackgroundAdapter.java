/*
 * Shows each entry of BackgroundCategory.HOT_BACKGROUND as a rounded, center-cropped image loaded
 * by Glide, with the entry's first element as a drawable id. The item count and each bound item
 * are read from that shared list on every call, so the list must not change without the adapter
 * being notified. Taps go to a HotItemClickListener that carries the bound pair. The listener uses
 * the adapter's callback to show an interstitial and then opens the exposure screen.
 */
package home;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import background.BackgroundCategory;

import bindings.ImageItemBinding;

import com.zenlavo.evsano.photomixer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import views.ViewFinder;

public final class HotBackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final HotItemCallback callback;

    public HotBackgroundAdapter(Context context, HotItemCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return BackgroundCategory.HOT_BACKGROUND.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HotItemViewHolder holder = (HotItemViewHolder) viewHolder;
        Pair item = BackgroundCategory.HOT_BACKGROUND.items.get(position);
        // Only first, the drawable resource id, is used here. An entry whose first element is not
        // an Integer throws ClassCastException.
        int drawableId = (Integer) item.first;

        Context context = this.context;

        RequestBuilder builder = Glide.with(context).load(drawableId);
        RequestBuilder requestBuilder = (RequestBuilder) builder.centerCrop();
        // The corner radius of 16 is in pixels, not dp, so the rounding looks smaller on dense
        // screens.
        RoundedCorners transformation = new RoundedCorners(16);
        requestBuilder.apply(new RequestOptions().transform(transformation)).into((ImageView) holder.binding.image);

        // Set click listener on the entire item view
        HotItemClickListener listener = new HotItemClickListener(this, item);
        // A new listener is set on every bind, so a recycled holder always carries the pair for
        // its current position rather than an earlier one.
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_home, parent, false);
        // The image view is required, and a layout without it fails fast with its resource name.
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imageView, view);
        if (imageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imageView)));
        }
        ImageItemBinding binding = new ImageItemBinding(1, imageView, (ConstraintLayout) view);
        return new HotItemViewHolder(binding);
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the image view without looking it up again.
     */
    public static final class HotItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageItemBinding binding;

        public HotItemViewHolder(ImageItemBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
