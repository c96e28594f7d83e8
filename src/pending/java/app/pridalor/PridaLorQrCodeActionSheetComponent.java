/*
 * Injection component contract for the QR-code action sheet.
 */
package app.pridalor;

import com.galdenix.wifi.ui.pridalor.qrcode.PridaLorQrCodeActionSheet;

public interface PridaLorQrCodeActionSheetComponent {
    void injectQrCodeSheet(PridaLorQrCodeActionSheet pridaLorQrCodeActionSheet);
}
