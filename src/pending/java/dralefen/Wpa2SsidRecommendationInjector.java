/*
 * Takes the AddWpa2SsidDraleFenDialog instance to inject into and returns nothing.
 */
package dralefen;

import com.galdenix.residential.ui.dralefen.AddWpa2SsidDraleFenDialog;

public interface Wpa2SsidRecommendationInjector {
    void injectAddWpa2SsidDialog(AddWpa2SsidDraleFenDialog addWpa2SsidDraleFenDialog);
}
