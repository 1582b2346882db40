/*
 * Backs a grid of the image files in files, using the list position as the item id. Views are
 * recycled ImageViews that Glide fills, and a tap starts ExclusiveBlender_ShareImageActivity with
 * the file's absolute path under "imgPath".
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenlavo.evsano.photomixer.activities.ExclusiveBlender_ShareImageActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * My Work's grid of saved pictures. A tap opens the picture on the share screen.
 */
public final class MediaGridAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<File> files;

    public MediaGridAdapter(Activity activity, ArrayList<File> files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // A recycled view keeps its crop scale type and size, so only new views are set up, each
        // with a height of 120 dp (360 px at density 3.0).
        if (imageView == null) {
            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(-1, (int) (120 * activity.getResources().getDisplayMetrics().density)));
        }
        File file = files.get(position);
        Glide.with(activity).load(file).into(imageView);
        // The listener is replaced on each bind, so a recycled view opens the file now at its
        // position rather than the one it showed before.
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ExclusiveBlender_ShareImageActivity.class);
            intent.putExtra("imgPath", file.getAbsolutePath());
            activity.startActivity(intent);
        });
        return imageView;
    }
}
