package work;

/**
 * What a piece of work needs of the device before it may run.
 */
public final class Constraints {
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
}
