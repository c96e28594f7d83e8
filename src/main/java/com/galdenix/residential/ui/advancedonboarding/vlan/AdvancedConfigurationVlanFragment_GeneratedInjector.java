/*
 * Declares the single hook through which a component injects dependencies into an
 * AdvancedConfigurationVlanFragment.
 */
package com.galdenix.residential.ui.advancedonboarding.vlan;

public interface AdvancedConfigurationVlanFragment_GeneratedInjector {
  void injectAdvancedConfigurationVlanFragment(
      AdvancedConfigurationVlanFragment advancedConfigurationVlanFragment);
}
