package com.galdenix.residential.ui.advancedonboarding;

/**
 * The component which performs Hilt-based field injection into this Fragment.
 */
public interface AdvancedSetupConfigurationFragment_GeneratedInjector {
  /**
   * Called from Hilt_AdvancedSetupConfigurationFragment.inject to fill the fragment's injected
   * fields.
   */
  void injectAdvancedSetupConfigurationFragment(AdvancedSetupConfigurationFragment advancedSetupConfigurationFragment);
}
