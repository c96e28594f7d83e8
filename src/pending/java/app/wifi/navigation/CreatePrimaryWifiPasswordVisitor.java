/*
 * A callback type whose single visit method receives a CreatePrimaryWifiPasswordFragment.
 */
package app.wifi.navigation;

import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.CreatePrimaryWifiPasswordFragment;

public interface CreatePrimaryWifiPasswordVisitor {
    void visit(CreatePrimaryWifiPasswordFragment view);
}
