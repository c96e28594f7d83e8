/*
 * Declares one method that takes an AdvancedConfigurationIpv4InputFragment whose members are to be
 * injected.
 */
package com.galdenix.residential.ui.advancedonboarding.fixedip;

public interface AdvancedConfigurationIpv4InputFragment_GeneratedInjector {
  void injectAdvancedConfigurationIpv4InputFragment(
      AdvancedConfigurationIpv4InputFragment advancedConfigurationIpv4InputFragment);
}
