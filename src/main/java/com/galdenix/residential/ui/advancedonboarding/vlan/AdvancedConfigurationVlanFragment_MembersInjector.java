/*
 * Fills three fields of an AdvancedConfigurationVlanFragment from Dagger Providers kept since
 * construction. injectMembers pulls one value from each provider per call and passes it to a
 * matching static setter, which writes it straight into the fragment's field. The static setters
 * can also be called alone with a value obtained elsewhere.
 */
package com.galdenix.residential.ui.advancedonboarding.vlan;

import dagger.MembersInjector;

import javax.inject.Provider;

import dialog.WriteAdvancedNodeConfigurationDialogResolver;

import destination.DestinationMapper;

import mapper.AdvancedConfigurationVlanPresentationToUiMapper;

public final class AdvancedConfigurationVlanFragment_MembersInjector implements MembersInjector<AdvancedConfigurationVlanFragment> {
  /**
   * Each provider is asked again on every injectMembers call, so whether the fragment gets a fresh
   * or a shared object depends on that provider, not on this class.
   */
  private final Provider<DestinationMapper> destinationMapperProvider;

  private final Provider<AdvancedConfigurationVlanPresentationToUiMapper> advancedConfigurationVlanPresentationToUiMapperProvider;

  private final Provider<WriteAdvancedNodeConfigurationDialogResolver> writeAdvancedNodeConfigurationDialogResolverProvider;

  public AdvancedConfigurationVlanFragment_MembersInjector(
      Provider<DestinationMapper> destinationMapperProvider,
      Provider<AdvancedConfigurationVlanPresentationToUiMapper> advancedConfigurationVlanPresentationToUiMapperProvider,
      Provider<WriteAdvancedNodeConfigurationDialogResolver> writeAdvancedNodeConfigurationDialogResolverProvider) {
    this.destinationMapperProvider = destinationMapperProvider;
    this.advancedConfigurationVlanPresentationToUiMapperProvider = advancedConfigurationVlanPresentationToUiMapperProvider;
    this.writeAdvancedNodeConfigurationDialogResolverProvider = writeAdvancedNodeConfigurationDialogResolverProvider;
  }

  /**
   * Static factory equivalent to the constructor; it returns the instance typed as MembersInjector
   * so callers depend only on the interface.
   */
  public static MembersInjector<AdvancedConfigurationVlanFragment> create(
      Provider<DestinationMapper> destinationMapperProvider,
      Provider<AdvancedConfigurationVlanPresentationToUiMapper> advancedConfigurationVlanPresentationToUiMapperProvider,
      Provider<WriteAdvancedNodeConfigurationDialogResolver> writeAdvancedNodeConfigurationDialogResolverProvider) {
    return new AdvancedConfigurationVlanFragment_MembersInjector(destinationMapperProvider, advancedConfigurationVlanPresentationToUiMapperProvider, writeAdvancedNodeConfigurationDialogResolverProvider);
  }

  @Override
  public void injectMembers(AdvancedConfigurationVlanFragment instance) {
    // Fields are set in this order: destination mapper, then presentation-to-UI mapper, then
    // dialog resolver. If a get() throws, fields set earlier in this call stay assigned and later
    // ones are left untouched.
    injectDestinationMapper(instance, destinationMapperProvider.get());
    injectAdvancedConfigurationVlanPresentationToUiMapper(instance, advancedConfigurationVlanPresentationToUiMapperProvider.get());
    injectWriteAdvancedNodeConfigurationDialogResolver(instance, writeAdvancedNodeConfigurationDialogResolverProvider.get());
  }

  public static void injectAdvancedConfigurationVlanPresentationToUiMapper(
      AdvancedConfigurationVlanFragment instance,
      AdvancedConfigurationVlanPresentationToUiMapper advancedConfigurationVlanPresentationToUiMapper) {
    // Direct field write, so the fragment's field must be visible from this package; the value is
    // stored as given, with no null check.
    instance.advancedConfigurationVlanPresentationToUiMapper = advancedConfigurationVlanPresentationToUiMapper;
  }

  public static void injectDestinationMapper(AdvancedConfigurationVlanFragment instance,
      DestinationMapper destinationMapper) {
    instance.destinationMapper = destinationMapper;
  }

  public static void injectWriteAdvancedNodeConfigurationDialogResolver(
      AdvancedConfigurationVlanFragment instance,
      WriteAdvancedNodeConfigurationDialogResolver writeAdvancedNodeConfigurationDialogResolver) {
    instance.writeAdvancedNodeConfigurationDialogResolver = writeAdvancedNodeConfigurationDialogResolver;
  }
}
