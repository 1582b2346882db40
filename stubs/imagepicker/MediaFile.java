package imagepicker;

import java.io.File;

/** Stand-in for the EasyImage picker's MediaFile: the picked image, copied into an app file. */
public final class MediaFile {
    public final File file;

    public MediaFile(File file) {
        this.file = file;
    }
}
