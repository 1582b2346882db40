package l2;

/** Stand-in for WorkManager's PreferenceDao (obfuscated l2.e). */
public interface e {
}
