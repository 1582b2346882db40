/*
 * Shows a bottom sheet with a tab per StickerCategory above a five-column sticker grid.
 * onCreateView reads the sticker ids from the arguments and builds one StickerAdapter whose id
 * list is swapped when a tab is selected. A tapped sticker goes to the activity's
 * onStickerSelected. onDismiss tells the activity through onStickerDismissed whenever the sheet is
 * dismissed.
 */
package fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.zenlavo.evsano.photomixer.R;

import java.util.ArrayList;

import app.evsano.util.StickerCategory;
import app.ui.listeners.RouterClickListener;

/**
 * The sticker sheet: a tab per sticker category over a grid of stickers. "All" shows the ids
 * passed in "data_sticker". A tap hands the sticker to the activity, which must be a
 * StickerSelectListener; the sheet stays open until it is closed.
 */
public class StickerBottomSheet extends BottomSheetDialogFragment {
    public static StickerBottomSheet instance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sheet_sticker, container, false);
        // The list must be present, since getItemCount calls ids.size() while the "All" tab shows
        // it. requireArguments throws if the sheet was created without arguments.
        ArrayList<Integer> allStickers = requireArguments().getIntegerArrayList("data_sticker");
        StickerAdapter adapter = new StickerAdapter(allStickers);
        RecyclerView list = root.findViewById(R.id.sticker_list);
        list.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        list.setAdapter(adapter);

        TabLayout tabs = root.findViewById(R.id.sticker_tabs);
        // Tabs are added in StickerCategory.values() order, so a tab's position indexes that same
        // array in onTabSelected.
        for (StickerCategory category : StickerCategory.values()) {
            tabs.addTab(tabs.newTab().setText(category.name()));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                StickerCategory category = StickerCategory.values()[tab.getPosition()];
                // The whole list is replaced, so notifyDataSetChanged rebinds every cell rather
                // than a changed range.
                adapter.ids = category == StickerCategory.All ? allStickers : category.stickerIds;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        root.findViewById(R.id.sticker_close).setOnClickListener(new RouterClickListener(1, this));
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // getActivity may be null or not a listener here, and the check skips the call then. The
        // tap handler below casts without a check.
        if (getActivity() instanceof StickerSelectListener) {
            ((StickerSelectListener) getActivity()).onStickerDismissed();
        }
    }

    public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<Integer> ids;

        public StickerAdapter(ArrayList<Integer> ids) {
            this.ids = ids;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // 64 dp in pixels: at density 2.0 the cell is 128 px high. Width -1 is MATCH_PARENT,
            // which fills the grid column.
            int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(-1, size));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int stickerId = ids.get(position);
            ((ImageView) holder.itemView).setImageResource(stickerId);
            // The listener is set again on every bind, so a recycled holder reports the sticker it
            // shows now. The activity must implement StickerSelectListener or the cast throws.
            holder.itemView.setOnClickListener(v -> ((StickerSelectListener) requireActivity()).onStickerSelected(stickerId));
        }

        @Override
        public int getItemCount() {
            return ids.size();
        }
    }

    public interface StickerSelectListener {
        void onStickerSelected(int drawableId);

        void onStickerDismissed();
    }
}
