/*
 * Gives an AdvancedConfigurationIpv4InputFragment its single dependency, a DestinationMapper,
 * under Dagger's MembersInjector contract. The provider is kept from construction. injectMembers
 * takes one value from it per call and hands it to the static setter, which assigns the fragment's
 * field.
 */
package com.galdenix.residential.ui.advancedonboarding.fixedip;

import dagger.MembersInjector;

import javax.inject.Provider;

import destination.DestinationMapper;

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
    // Calls get again on every injection, so injecting the same fragment twice replaces the field
    // with whatever the provider returns then.
    injectDestinationMapper(instance, destinationMapperProvider.get());
  }

  public static void injectDestinationMapper(AdvancedConfigurationIpv4InputFragment instance,
      DestinationMapper destinationMapper) {
    instance.destinationMapper = destinationMapper;
  }
}
