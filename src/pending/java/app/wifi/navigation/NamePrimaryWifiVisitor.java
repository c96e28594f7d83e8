/*
 * A callback type with one visit method taking a NamePrimaryWifiFragment.
 */
package app.wifi.navigation;

import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.NamePrimaryWifiFragment;

public interface NamePrimaryWifiVisitor {
    void visit(NamePrimaryWifiFragment view);
}
