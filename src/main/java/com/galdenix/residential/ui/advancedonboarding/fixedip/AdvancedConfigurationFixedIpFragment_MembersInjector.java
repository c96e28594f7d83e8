/*
 * Fills three fields of an AdvancedConfigurationFixedIpFragment through Dagger's MembersInjector
 * contract: the destination mapper, the fixed-IP presentation-to-UI mapper and the
 * write-configuration dialog resolver. The providers are stored at construction. Each
 * injectMembers call takes one value from each provider and passes it to the matching static
 * setter, which writes it into the fragment's field. The static setters can also be called
 * directly with a value supplied by the caller.
 */
package com.galdenix.residential.ui.advancedonboarding.fixedip;

import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpPresentationToUiMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import dialog.WriteAdvancedNodeConfigurationDialogResolver;

import destination.DestinationMapper;

public final class AdvancedConfigurationFixedIpFragment_MembersInjector implements MembersInjector<AdvancedConfigurationFixedIpFragment> {
  /**
   * Each of the three providers is queried on every injectMembers call. Whether separate fragments
   * share one object depends on how the provider's binding is scoped.
   */
  private final Provider<DestinationMapper> destinationMapperProvider;

  private final Provider<AdvancedConfigurationFixedIpPresentationToUiMapper> advancedConfigurationFixedIpPresentationToUiMapperProvider;

  private final Provider<WriteAdvancedNodeConfigurationDialogResolver> writeAdvancedNodeConfigurationDialogResolverProvider;

  /**
   * Only stores the providers. Nothing is fetched from them until injectMembers runs.
   */
  public AdvancedConfigurationFixedIpFragment_MembersInjector(
      Provider<DestinationMapper> destinationMapperProvider,
      Provider<AdvancedConfigurationFixedIpPresentationToUiMapper> advancedConfigurationFixedIpPresentationToUiMapperProvider,
      Provider<WriteAdvancedNodeConfigurationDialogResolver> writeAdvancedNodeConfigurationDialogResolverProvider) {
    this.destinationMapperProvider = destinationMapperProvider;
    this.advancedConfigurationFixedIpPresentationToUiMapperProvider = advancedConfigurationFixedIpPresentationToUiMapperProvider;
    this.writeAdvancedNodeConfigurationDialogResolverProvider = writeAdvancedNodeConfigurationDialogResolverProvider;
  }

  /**
   * Takes the same arguments as the constructor and returns the new object typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<AdvancedConfigurationFixedIpFragment> create(
      Provider<DestinationMapper> destinationMapperProvider,
      Provider<AdvancedConfigurationFixedIpPresentationToUiMapper> advancedConfigurationFixedIpPresentationToUiMapperProvider,
      Provider<WriteAdvancedNodeConfigurationDialogResolver> writeAdvancedNodeConfigurationDialogResolverProvider) {
    return new AdvancedConfigurationFixedIpFragment_MembersInjector(destinationMapperProvider, advancedConfigurationFixedIpPresentationToUiMapperProvider, writeAdvancedNodeConfigurationDialogResolverProvider);
  }

  @Override
  public void injectMembers(AdvancedConfigurationFixedIpFragment instance) {
    // Fields are set in a fixed order: destination mapper, then presentation mapper, then dialog
    // resolver. If a provider's get throws, the fields after it are left unassigned.
    injectDestinationMapper(instance, destinationMapperProvider.get());
    injectAdvancedConfigurationFixedIpPresentationToUiMapper(instance, advancedConfigurationFixedIpPresentationToUiMapperProvider.get());
    injectWriteAdvancedNodeConfigurationDialogResolver(instance, writeAdvancedNodeConfigurationDialogResolverProvider.get());
  }

  public static void injectDestinationMapper(AdvancedConfigurationFixedIpFragment instance,
      DestinationMapper destinationMapper) {
    // Assigns the field directly, so the field must be visible from this package. The value is
    // stored exactly as passed, with no null check.
    instance.destinationMapper = destinationMapper;
  }

  public static void injectAdvancedConfigurationFixedIpPresentationToUiMapper(
      AdvancedConfigurationFixedIpFragment instance,
      AdvancedConfigurationFixedIpPresentationToUiMapper advancedConfigurationFixedIpPresentationToUiMapper) {
    // Overwrites any mapper already in the field, so calling this again replaces the earlier
    // instance.
    instance.advancedConfigurationFixedIpPresentationToUiMapper = advancedConfigurationFixedIpPresentationToUiMapper;
  }

  public static void injectWriteAdvancedNodeConfigurationDialogResolver(
      AdvancedConfigurationFixedIpFragment instance,
      WriteAdvancedNodeConfigurationDialogResolver writeAdvancedNodeConfigurationDialogResolver) {
    // Same direct assignment as the other setters. Callers outside injectMembers control the order
    // in which the fields are set.
    instance.writeAdvancedNodeConfigurationDialogResolver = writeAdvancedNodeConfigurationDialogResolver;
  }
}
