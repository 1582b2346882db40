package home;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import backgrounds.BackgroundCategory;

import bindings.ImageItemBinding;

import com.zenlavo.evsano.photomixer.R;
import com.bumptech.glide.g_2;

import l4.k_2;
import l4.u_2;

import views.ViewFinder;

/**
 * Lists the hot background thumbnails. Each row reports its click back through callback.
 */
public final class HotBackgroundAdapter extends RecyclerView.e {

    public final Context context;
    public final HotItemCallback callback;

    public HotBackgroundAdapter(Context context, HotItemCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final int c() {
        // Count and bind both read the shared HOT_BACKGROUND list, so it must not shrink between
        // them or get(position) goes out of range.
        return BackgroundCategory.HOT_BACKGROUND.items.size();
    }

    @Override
    public final void f(RecyclerView.b0 viewHolder, int position) {
        HotItemViewHolder holder = (HotItemViewHolder) viewHolder;
        Pair item = BackgroundCategory.HOT_BACKGROUND.items.get(position);
        // item.first must be an Integer drawable id; the same pair is handed to the click
        // listener.
        int drawableId = (Integer) item.first;

        Context context = this.context;

        u4.a_2 builder = com.bumptech.glide.b_2.c(context).f(context).j(drawableId);
        g_2 requestBuilder = (g_2) builder.o(k_2.c, new l4.g_2());
        u_2 transformation = new u_2();
        requestBuilder.q((u4.e) new u4.e().m(transformation, true)).s((ImageView) holder.binding.image);

        // Set click listener on the entire item view
        HotItemClickListener listener = new HotItemClickListener(this, item);
        // Rebinding replaces the row's previous listener, so a recycled row opens the item now at
        // its position.
        holder.a.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.b0 g(RecyclerView parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_home, parent, false);
        ImageView imageView = (ImageView) ViewFinder.findChildView(R.id.imageView, view);
        // The row layout must contain imageView; failing here names the missing id instead of
        // failing later in bind.
        if (imageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imageView)));
        }
        ImageItemBinding binding = new ImageItemBinding(1, imageView, (ConstraintLayout) view);
        return new HotItemViewHolder(binding);
    }

    public static final class HotItemViewHolder extends RecyclerView.b0 {
        public final ImageItemBinding binding;

        public HotItemViewHolder(ImageItemBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
