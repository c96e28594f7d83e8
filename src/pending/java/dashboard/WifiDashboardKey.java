/*
 * Singleton typed key for DashboardData, named WifiDashboard, that passes null as the second base
 * argument.
 */
package dashboard;

import keys.TypedKey;

import wifidashboard.DashboardData;

public final class WifiDashboardKey extends TypedKey<DashboardData> {
    public static final WifiDashboardKey INSTANCE = new WifiDashboardKey();

    public WifiDashboardKey() {
        super("WifiDashboard", null);
    }
}
