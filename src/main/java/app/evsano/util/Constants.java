package app.evsano.util;

/**
 * Texts that the helpers put into outgoing intents.
 */
public final class Constants {

    public static final String SHARE_TEXT = "Blend and edit your photos with " + AppConfig.appName + ": " + AppConfig.storeUrl;
}
