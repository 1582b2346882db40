/*
 * Holds four network flags as an immutable value. equals compares all four. hashCode packs them
 * into four bits, so equal states hash alike and each of the 16 combinations gets its own hash
 * from 0 to 15.
 */
package constraints;

/**
 * The active network's state.
 */
public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) o;
        return isConnected == other.isConnected && isValidated == other.isValidated
                && isMetered == other.isMetered && isNotRoaming == other.isNotRoaming;
    }

    @Override
    public int hashCode() {
        // Connected and not roaming only gives 1 | 8 = 9; all four flags give 15.
        return (isConnected ? 1 : 0) | (isValidated ? 2 : 0) | (isMetered ? 4 : 0) | (isNotRoaming ? 8 : 0);
    }

    @Override
    public String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]",
                isConnected, isValidated, isMetered, isNotRoaming);
    }
}
