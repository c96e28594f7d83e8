/*
 * Declares one method that takes an AdvancedConfigurationFixedIpFragment whose members are to be
 * injected.
 */
package com.galdenix.residential.ui.advancedonboarding.fixedip;

public interface AdvancedConfigurationFixedIpFragment_GeneratedInjector {
  void injectAdvancedConfigurationFixedIpFragment(
      AdvancedConfigurationFixedIpFragment advancedConfigurationFixedIpFragment);
}
