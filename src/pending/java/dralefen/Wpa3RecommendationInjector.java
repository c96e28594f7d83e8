/*
 * Takes the AddWpa3DraleFenDialog instance to inject into and returns nothing.
 */
package dralefen;

import com.galdenix.residential.ui.dralefen.AddWpa3DraleFenDialog;

public interface Wpa3RecommendationInjector {
    void injectAddWpa3Dialog(AddWpa3DraleFenDialog addWpa3DraleFenDialog);
}
