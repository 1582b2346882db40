/*
 * Renders one selectable row per Category constant, in declaration order, and tracks a single
 * selected index. Each view holder attaches an ActionClickListener with action 0. On a click, that
 * listener reports the position and, if the position changed, updates selectedPosition and redraws
 * the old and new rows. onBindViewHolder then marks a row selected by comparing its index with
 * selectedPosition.
 */
package app.background;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.evsano.photomixer.R;

import app.databinding.ItemCategoryBinding;
import views.ViewFinder;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * An index into Category.values(); it starts at 0, so ALL shows as selected before any click.
     */
    public int selectedPosition = 0;
    /**
     * May be null; the click handler checks for null before calling it.
     */
    public final CategorySelectionListener listener;

    public CategoryAdapter(CategorySelectionListener categorySelectionListener) {
        this.listener = categorySelectionListener;
    }
    @Override
    public final int getItemCount() {
        // The count follows the enum, so adding a constant adds a row with no other change.
        return Category.values().length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        Category category = Category.values()[i];
        Integer iconRes = category.iconRes;
        ItemCategoryBinding binding = categoryViewHolder.binding;
        if (iconRes != null) {
            binding.imageView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(binding.rootView).load(category.iconRes).into(binding.imageView);
        } else {
            binding.imageView.setVisibility(View.GONE);
        }
        binding.textView.setText(category.titleRes);
        // Selection is recomputed on each bind, so notifyItemChanged on a row is enough to refresh
        // its selected state.
        boolean isSelected = i == categoryViewHolder.adapter.selectedPosition;
        categoryViewHolder.itemView.setSelected(isSelected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate( R.layout.item_category, parent, false);
        int i = R.id.imageView;
        // i tracks the id being looked up, so the exception names the first child that is missing.
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imageView, inflate);
        if (imageView != null) {
            i = R.id.textView;
            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.textView, inflate);
            if (textView != null) {
                return new CategoryViewHolder(new ItemCategoryBinding((ConstraintLayout) inflate, imageView, textView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ItemCategoryBinding binding;
        public final CategoryAdapter adapter;

        public CategoryViewHolder(ItemCategoryBinding  binding) {
            super(binding.rootView);
            this.binding = binding;
            // The holder keeps its outer adapter so ActionClickListener can reach selectedPosition
            // and listener from the holder alone.
            this.adapter=CategoryAdapter.this;
            // The listener is set once per holder, not per bind. It reads
            // getBindingAdapterPosition at click time, so recycled holders report their current
            // row.
            binding.rootView.setOnClickListener(new ActionClickListener(0, this));
        }

    }
}
