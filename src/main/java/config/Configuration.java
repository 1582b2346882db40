package config;

/**
 * The work scheduler's configuration, handed to the trackers. Nothing in it is set yet: the
 * trackers run with the defaults.
 */
public final class Configuration {
}
