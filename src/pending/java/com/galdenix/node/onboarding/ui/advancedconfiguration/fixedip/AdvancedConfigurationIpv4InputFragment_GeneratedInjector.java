/*
 * Lets a component inject an AdvancedConfigurationIpv4InputFragment;
 * Hilt_AdvancedConfigurationIpv4InputFragment casts its component to this type to call it.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip;

public interface AdvancedConfigurationIpv4InputFragment_GeneratedInjector {
  void injectAdvancedConfigurationIpv4InputFragment(
      AdvancedConfigurationIpv4InputFragment advancedConfigurationIpv4InputFragment);
}
