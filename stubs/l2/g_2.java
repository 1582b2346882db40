package l2;

/** Stand-in for WorkManager's SystemIdInfo row (obfuscated l2.g_2): a work spec id and its system id. */
public final class g_2 {
    public final String a;
    public final int b;

    public g_2(String workSpecId, int systemId) {
        this.a = workSpecId;
        this.b = systemId;
    }
}
