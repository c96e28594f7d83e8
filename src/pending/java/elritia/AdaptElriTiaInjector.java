/*
 * One-method contract that receives the AdaptLteNetworkSettingsFragment instance to inject into.
 */
package elritia;

import com.galdenix.residential.ui.elritia.AdaptLteNetworkSettingsFragment;

public interface AdaptElriTiaInjector {
    void injectAdaptLteNetworkSettingsFragment(AdaptLteNetworkSettingsFragment adaptLteNetworkSettingsFragment);
}
