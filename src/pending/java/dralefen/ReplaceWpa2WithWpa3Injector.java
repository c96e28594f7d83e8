/*
 * Single-method contract that takes the ReplaceWpa2SsidWithWpa3SsidDraleFenDialog instance to
 * inject into.
 */
package dralefen;

import com.galdenix.residential.ui.dralefen.ReplaceWpa2SsidWithWpa3SsidDraleFenDialog;

public interface ReplaceWpa2WithWpa3Injector {
    void injectReplaceWpa2WithWpa3Dialog(ReplaceWpa2SsidWithWpa3SsidDraleFenDialog replaceWpa2SsidWithWpa3SsidDraleFenDialog);
}
