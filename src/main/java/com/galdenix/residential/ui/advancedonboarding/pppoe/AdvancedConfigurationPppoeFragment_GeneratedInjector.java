/*
 * Declares one method that takes an AdvancedConfigurationPppoeFragment whose members are to be
 * injected.
 */
package com.galdenix.residential.ui.advancedonboarding.pppoe;

public interface AdvancedConfigurationPppoeFragment_GeneratedInjector {
  void injectAdvancedConfigurationPppoeFragment(
      AdvancedConfigurationPppoeFragment advancedConfigurationPppoeFragment);
}
