package app.ime;

import android.os.Bundle;

/**
 * Takes content (an image, a GIF) that a keyboard commits; true when it took it.
 */
public interface CommitContentListener {

    boolean onCommitContent(ContentInfoWrapper info, int flags, Bundle opts);
}
