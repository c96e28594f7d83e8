/*
 * A callback type whose single visit method is handed a PrimaryWiFiPasswordSelectionFragment.
 */
package app.wifi.navigation;

import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.PrimaryWiFiPasswordSelectionFragment;

public interface PrimaryWifiPasswordSelectionVisitor {
    void visit(PrimaryWiFiPasswordSelectionFragment view);
}
