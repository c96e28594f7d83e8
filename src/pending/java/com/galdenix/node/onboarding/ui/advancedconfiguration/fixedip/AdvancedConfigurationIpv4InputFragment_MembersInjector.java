/*
 * Fills the single injected field of an AdvancedConfigurationIpv4InputFragment, its
 * DestinationMapper, from a stored provider. injectMembers fetches a value with get() and passes
 * it to the static setter, which assigns the field directly, so the setter can be reused without
 * an injector instance.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip;

import dagger.MembersInjector;

import javax.inject.Provider;

import navigation.DestinationMapper;

public final class AdvancedConfigurationIpv4InputFragment_MembersInjector implements MembersInjector<AdvancedConfigurationIpv4InputFragment> {
  private final Provider<DestinationMapper> destinationMapperProvider;

  public AdvancedConfigurationIpv4InputFragment_MembersInjector(
      Provider<DestinationMapper> destinationMapperProvider) {
    this.destinationMapperProvider = destinationMapperProvider;
  }

  public static MembersInjector<AdvancedConfigurationIpv4InputFragment> create(
      Provider<DestinationMapper> destinationMapperProvider) {
    return new AdvancedConfigurationIpv4InputFragment_MembersInjector(destinationMapperProvider);
  }

  @Override
  public void injectMembers(AdvancedConfigurationIpv4InputFragment instance) {
    injectDestinationMapper(instance, destinationMapperProvider.get());
  }

  public static void injectDestinationMapper(AdvancedConfigurationIpv4InputFragment instance,
      DestinationMapper destinationMapper) {
    // Direct assignment needs the fragment field to be visible within this package.
    instance.destinationMapper = destinationMapper;
  }
}
