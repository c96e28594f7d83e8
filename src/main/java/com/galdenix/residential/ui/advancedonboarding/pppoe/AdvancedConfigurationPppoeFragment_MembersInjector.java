/*
 * Fills three fields of an AdvancedConfigurationPppoeFragment through Dagger's MembersInjector
 * contract: the destination mapper, the PPPoE presentation-to-UI mapper and the
 * write-configuration dialog resolver. The providers are held from construction. injectMembers
 * takes one value from each provider in turn and routes it through a static setter that writes the
 * fragment's field directly. The same setters can be called on their own to place chosen values
 * into a fragment.
 */
package com.galdenix.residential.ui.advancedonboarding.pppoe;

import dagger.MembersInjector;

import javax.inject.Provider;

import dialog.WriteAdvancedNodeConfigurationDialogResolver;

import destination.DestinationMapper;

import mapper.AdvancedConfigurationPppoePresentationToUiMapper;

public final class AdvancedConfigurationPppoeFragment_MembersInjector implements MembersInjector<AdvancedConfigurationPppoeFragment> {
  private final Provider<DestinationMapper> destinationMapperProvider;

  /**
   * The presentation mapper's type is specific to PPPoE. The other two provider types match the
   * ones used for the fixed-IP fragment.
   */
  private final Provider<AdvancedConfigurationPppoePresentationToUiMapper> advancedConfigurationPppoePresentationToUiMapperProvider;

  private final Provider<WriteAdvancedNodeConfigurationDialogResolver> writeAdvancedNodeConfigurationDialogResolverProvider;

  /**
   * Only stores the three providers. No values are requested until injectMembers is called.
   */
  public AdvancedConfigurationPppoeFragment_MembersInjector(
      Provider<DestinationMapper> destinationMapperProvider,
      Provider<AdvancedConfigurationPppoePresentationToUiMapper> advancedConfigurationPppoePresentationToUiMapperProvider,
      Provider<WriteAdvancedNodeConfigurationDialogResolver> writeAdvancedNodeConfigurationDialogResolverProvider) {
    this.destinationMapperProvider = destinationMapperProvider;
    this.advancedConfigurationPppoePresentationToUiMapperProvider = advancedConfigurationPppoePresentationToUiMapperProvider;
    this.writeAdvancedNodeConfigurationDialogResolverProvider = writeAdvancedNodeConfigurationDialogResolverProvider;
  }

  /**
   * Builds the injector from the same three providers and returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<AdvancedConfigurationPppoeFragment> create(
      Provider<DestinationMapper> destinationMapperProvider,
      Provider<AdvancedConfigurationPppoePresentationToUiMapper> advancedConfigurationPppoePresentationToUiMapperProvider,
      Provider<WriteAdvancedNodeConfigurationDialogResolver> writeAdvancedNodeConfigurationDialogResolverProvider) {
    return new AdvancedConfigurationPppoeFragment_MembersInjector(destinationMapperProvider, advancedConfigurationPppoePresentationToUiMapperProvider, writeAdvancedNodeConfigurationDialogResolverProvider);
  }

  @Override
  public void injectMembers(AdvancedConfigurationPppoeFragment instance) {
    // Setters run in a fixed order: destination mapper, PPPoE mapper, then dialog resolver. An
    // exception from any provider's get leaves the fields after it unset.
    injectDestinationMapper(instance, destinationMapperProvider.get());
    injectAdvancedConfigurationPppoePresentationToUiMapper(instance, advancedConfigurationPppoePresentationToUiMapperProvider.get());
    injectWriteAdvancedNodeConfigurationDialogResolver(instance, writeAdvancedNodeConfigurationDialogResolverProvider.get());
  }

  public static void injectDestinationMapper(AdvancedConfigurationPppoeFragment instance,
      DestinationMapper destinationMapper) {
    // Plain field assignment that needs package visibility of the field. Null is stored unchanged.
    instance.destinationMapper = destinationMapper;
  }

  public static void injectAdvancedConfigurationPppoePresentationToUiMapper(
      AdvancedConfigurationPppoeFragment instance,
      AdvancedConfigurationPppoePresentationToUiMapper advancedConfigurationPppoePresentationToUiMapper) {
    // Replaces whatever mapper the fragment held before, so a repeated injection keeps only the
    // latest value.
    instance.advancedConfigurationPppoePresentationToUiMapper = advancedConfigurationPppoePresentationToUiMapper;
  }

  public static void injectWriteAdvancedNodeConfigurationDialogResolver(
      AdvancedConfigurationPppoeFragment instance,
      WriteAdvancedNodeConfigurationDialogResolver writeAdvancedNodeConfigurationDialogResolver) {
    // Writes the resolver straight into the fragment's field. When called outside injectMembers,
    // the order relative to the other setters is up to the caller.
    instance.writeAdvancedNodeConfigurationDialogResolver = writeAdvancedNodeConfigurationDialogResolver;
  }
}
