/*
 * Immutable holder for one flag saying whether network traffic monitoring is enabled, with
 * equality based only on that flag.
 */
package app.traffic;

public final class NetworkTrafficMonitoringDataModel {

    public final boolean isEnabled;

    public NetworkTrafficMonitoringDataModel(boolean enabled) {
        isEnabled = enabled;
    }

    @Override
    public final String toString() {
        return new StringBuilder("NetworkTrafficMonitoringDataModel(isEnabled=").append(isEnabled).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof NetworkTrafficMonitoringDataModel)) {
            return false;
        }

        NetworkTrafficMonitoringDataModel otherCasted = (NetworkTrafficMonitoringDataModel) other;
        return isEnabled == otherCasted.isEnabled;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when enabled and 0 when not, which stays consistent with equals because
        // both depend on the flag alone.
        int intEnabled = isEnabled ? 1 : 0;
        return intEnabled;
    }

}
