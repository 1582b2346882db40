package app.evsano.util;

import java.io.File;
import java.util.ArrayList;

/**
 * The app's fixed names and links. The policy page is a placeholder under example.com; the store
 * link is built from the package name.
 */
public final class AppConfig {

    public static final String appName = "Photo Blender";

    public static final String creatorName = "Zenlavo";

    public static final String privacyPolicyUrl = "https://example.com/privacy-policy";

    public static final String storeUrl = "https://play.google.com/store/apps/details?id=com.zenlavo.evsano.photomixer";

    /** My Work's saved pictures, filled by scanDirectory. */
    public static final ArrayList<File> mediaFiles = new ArrayList<>();

    /** Adds the picture files of dir to mediaFiles; a missing folder adds nothing. */
    public static void scanDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                mediaFiles.add(file);
            }
        }
    }
}
