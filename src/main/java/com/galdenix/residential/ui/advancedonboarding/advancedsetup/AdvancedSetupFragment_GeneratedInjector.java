package com.galdenix.residential.ui.advancedonboarding.advancedsetup;

/**
 * The component which performs Hilt-based field injection into this Fragment.
 */
public interface AdvancedSetupFragment_GeneratedInjector {
  /**
   * Called from Hilt_AdvancedSetupFragment.inject to fill the fragment's injected fields.
   */
  void injectAdvancedSetupFragment(AdvancedSetupFragment advancedSetupFragment);
}
