/*
 * Sets AdvancedSetupConfigurationFragment's destinationMapper field from a Dagger Provider.
 * injectMembers calls get() once per injection and passes the result to the static
 * injectDestinationMapper, which assigns the field directly. This means the field must be visible
 * from this package.
 */
package com.galdenix.residential.ui.advancedonboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import destination.DestinationMapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvancedSetupConfigurationFragment_MembersInjector implements MembersInjector<AdvancedSetupConfigurationFragment> {
  private final Provider<DestinationMapper> destinationMapperProvider;

  public AdvancedSetupConfigurationFragment_MembersInjector(
      Provider<DestinationMapper> destinationMapperProvider) {
    this.destinationMapperProvider = destinationMapperProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<AdvancedSetupConfigurationFragment> create(
      Provider<DestinationMapper> destinationMapperProvider) {
    return new AdvancedSetupConfigurationFragment_MembersInjector(destinationMapperProvider);
  }

  @Override
  public void injectMembers(AdvancedSetupConfigurationFragment instance) {
    injectDestinationMapper(instance, destinationMapperProvider.get());
  }

  // Can be called alone to set the field without going through a provider.
  public static void injectDestinationMapper(AdvancedSetupConfigurationFragment instance,
      DestinationMapper destinationMapper) {
    instance.destinationMapper = destinationMapper;
  }
}
