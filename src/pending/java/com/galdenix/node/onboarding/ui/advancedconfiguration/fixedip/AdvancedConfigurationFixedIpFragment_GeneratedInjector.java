/*
 * Declares one method through which a component fills in an AdvancedConfigurationFixedIpFragment's
 * injected fields.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip;

public interface AdvancedConfigurationFixedIpFragment_GeneratedInjector {
  void injectAdvancedConfigurationFixedIpFragment(AdvancedConfigurationFixedIpFragment advancedConfigurationFixedIpFragment);
}
