package drawing.shape;

import android.graphics.Path;

/**
 * A content that gives a path to stroke or fill.
 */
public interface PathContent extends Content {

    Path getPath();
}
