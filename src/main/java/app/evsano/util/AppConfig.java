package app.evsano.util;

/**
 * The app's fixed names and links. The policy page is a placeholder under example.com; the store
 * link is built from the package name.
 */
public final class AppConfig {

    public static final String appName = "Photo Blender";

    public static final String creatorName = "Zenlavo";

    public static final String privacyPolicyUrl = "https://example.com/privacy-policy";

    public static final String storeUrl = "https://play.google.com/store/apps/details?id=com.zenlavo.evsano.photomixer";
}
