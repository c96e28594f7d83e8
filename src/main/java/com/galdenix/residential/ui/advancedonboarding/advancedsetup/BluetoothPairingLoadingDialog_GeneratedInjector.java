package com.galdenix.residential.ui.advancedonboarding.advancedsetup;

/**
 * The component which performs Hilt-based field injection into this Fragment.
 */
public interface BluetoothPairingLoadingDialog_GeneratedInjector {
  /**
   * Called from Hilt_BluetoothPairingLoadingDialog.inject to fill the dialog's injected fields.
   */
  void injectBluetoothPairingLoadingDialog(
      BluetoothPairingLoadingDialog bluetoothPairingLoadingDialog);
}
