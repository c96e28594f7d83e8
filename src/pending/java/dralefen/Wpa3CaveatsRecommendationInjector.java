/*
 * One-method contract that receives the AddWpa3SsidWithCaveatsDraleFenDialog to inject into.
 */
package dralefen;

import com.galdenix.residential.ui.dralefen.AddWpa3SsidWithCaveatsDraleFenDialog;

public interface Wpa3CaveatsRecommendationInjector {
    void injectAddWpa3CaveatsDialog(AddWpa3SsidWithCaveatsDraleFenDialog addWpa3SsidWithCaveatsDraleFenDialog);
}
