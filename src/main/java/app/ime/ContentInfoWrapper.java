package app.ime;

import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * The content a keyboard commits: its uri and description, with the read permission for it.
 */
public final class ContentInfoWrapper {
    public final FrameworkImpl impl;

    public ContentInfoWrapper(FrameworkImpl impl) {
        this.impl = impl;
    }

    public Uri getContentUri() {
        return impl.info.getContentUri();
    }

    public CharSequence getDescription() {
        return impl.info.getDescription().getLabel();
    }

    public void requestPermission() {
        impl.info.requestPermission();
    }

    /**
     * The framework's InputContentInfo, from API 25.
     */
    public static final class FrameworkImpl {
        public final InputContentInfo info;

        public FrameworkImpl(InputContentInfo info) {
            this.info = info;
        }
    }
}
