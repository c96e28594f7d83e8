/*
 * A callback type with one visit method taking a NameSecondaryWifiFragment.
 */
package app.wifi.navigation;

import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.NameSecondaryWifiFragment;

public interface NameSecondaryWifiVisitor {
    void visit(NameSecondaryWifiFragment view);
}
