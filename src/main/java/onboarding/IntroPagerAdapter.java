/*
 * Supplies the intro pager with one page for each entry of ItemTypes.values(2), each page showing
 * a background image and a message looked up through IntroPages. onCreateViewHolder binds the item
 * views by hand and throws with the resource name of the first missing view. onBindViewHolder maps
 * the position to a page value, sets the message at once, and puts off loading the image until the
 * next layout of ivBg through ImageLoadOnLayoutListener.
 */
package onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.evsano.photomixer.R;

import databinding.ItemViewpagerIntroBinding;

import types.ItemTypes;

import views.ViewFinder;

public final class IntroPagerAdapter extends RecyclerView.Adapter {
    public final Context context;

    public IntroPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewpager_intro, parent, false);
        // Holds the ID currently being checked, so the throw below names the first missing view;
        // guideline70 is only checked for presence and is not kept.
        int missingId = R.id.guideline70;
        if (ViewFinder.findChildViewById(R.id.guideline70, view) != null) {
            missingId = R.id.ivBg;
            ImageView ivBg = (ImageView) ViewFinder.findChildViewById(R.id.ivBg, view);
            if (ivBg != null) {
                missingId = R.id.tvMsg;
                TextView tvMsg = (TextView) ViewFinder.findChildViewById(R.id.tvMsg, view);
                if (tvMsg != null) {
                    return new IntroViewHolder(
                            new ItemViewpagerIntroBinding((ConstraintLayout) view, ivBg, tvMsg)
                    );
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IntroViewHolder holder = (IntroViewHolder) viewHolder;
        // position indexes the ItemTypes array; the count from getItemCount() keeps it in range.
        final int actualPosition = ItemTypes.values(2)[position];
        // The same page value selects both the image and the message string.
        final int drawableRes = IntroPages.imageOf(actualPosition);
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ImageLoadOnLayoutListener(
                holder,
                drawableRes
        );

        // A new one-shot listener is added on every bind; it removes itself after it loads the
        // image.
        holder.binding.ivBg.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        holder.binding.tvMsg.setText(
                context.getString(IntroPages.messageOf(actualPosition))
        );
    }

    @Override
    public final int getItemCount() {
        // The page count is the length of the same array that onBindViewHolder indexes.
        return ItemTypes.values(2).length;
    }

    /**
     * Keeps the binding so that bind and the layout listener reach the views without looking them
     * up again.
     */
    public static final class IntroViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewpagerIntroBinding binding;

        public IntroViewHolder(ItemViewpagerIntroBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
