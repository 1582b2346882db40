package drawing.shape;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

/**
 * Trim paths applied one after another to a path: each keeps the part of the path from its start
 * to its end (percentages of the length), moved along by its offset (degrees of a full turn).
 */
public final class TrimPathList {
    public final List<TrimPathContent> contents;

    public TrimPathList(int capacity) {
        contents = new ArrayList<>(capacity);
    }

    public void apply(Path path) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent trim = contents.get(i);
            if (!trim.hidden) {
                trim(path, trim.startAnimation.getValue() / 100f, trim.endAnimation.getValue() / 100f,
                        trim.offsetAnimation.getValue() / 360f);
            }
        }
    }

    static void trim(Path path, float start, float end, float offset) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        if (length == 0f || Math.abs(end - start) >= 1f) {
            return;
        }
        if (start == end) {
            path.reset();
            return;
        }
        float from = length * (Math.min(start, end) + offset);
        float to = length * (Math.max(start, end) + offset);
        float turns = (float) Math.floor(from / length) * length;
        from -= turns;
        to -= turns;
        Path trimmed = new Path();
        measure.getSegment(from, Math.min(to, length), trimmed, true);
        if (to > length) {
            Path wrapped = new Path();
            measure.getSegment(0f, to - length, wrapped, true);
            trimmed.addPath(wrapped);
        }
        path.set(trimmed);
    }
}
