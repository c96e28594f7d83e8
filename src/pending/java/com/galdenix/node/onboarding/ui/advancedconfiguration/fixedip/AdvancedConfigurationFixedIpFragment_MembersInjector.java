/*
 * Fills the three injected fields of an AdvancedConfigurationFixedIpFragment from providers. The
 * constructor, or the static create factory, only stores the providers. injectMembers then asks
 * each provider for a value, in the order destination mapper, UI mapper, dialog resolver, and
 * hands each value to a static setter that assigns the fragment field directly. Because the
 * setters are static and need no injector instance, any one of them can also be called on its own
 * to set a single field.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip;

import dagger.MembersInjector;

import javax.inject.Provider;

import dialog.WriteAdvancedNodeConfigurationDialogResolver;

import navigation.DestinationMapper;

public final class AdvancedConfigurationFixedIpFragment_MembersInjector implements MembersInjector<AdvancedConfigurationFixedIpFragment> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until injectMembers
   * runs.
   */
  private final Provider<DestinationMapper> destinationMapperProvider;

  private final Provider<AdvancedConfigurationFixedIpPresentationToUiMapper> advancedConfigurationFixedIpPresentationToUiMapperProvider;

  private final Provider<WriteAdvancedNodeConfigurationDialogResolver> writeAdvancedNodeConfigurationDialogResolverProvider;

  public AdvancedConfigurationFixedIpFragment_MembersInjector(
      Provider<DestinationMapper> destinationMapperProvider,
      Provider<AdvancedConfigurationFixedIpPresentationToUiMapper> advancedConfigurationFixedIpPresentationToUiMapperProvider,
      Provider<WriteAdvancedNodeConfigurationDialogResolver> writeAdvancedNodeConfigurationDialogResolverProvider) {
    this.destinationMapperProvider = destinationMapperProvider;
    this.advancedConfigurationFixedIpPresentationToUiMapperProvider = advancedConfigurationFixedIpPresentationToUiMapperProvider;
    this.writeAdvancedNodeConfigurationDialogResolverProvider = writeAdvancedNodeConfigurationDialogResolverProvider;
  }

  public static MembersInjector<AdvancedConfigurationFixedIpFragment> create(
      Provider<DestinationMapper> destinationMapperProvider,
      Provider<AdvancedConfigurationFixedIpPresentationToUiMapper> advancedConfigurationFixedIpPresentationToUiMapperProvider,
      Provider<WriteAdvancedNodeConfigurationDialogResolver> writeAdvancedNodeConfigurationDialogResolverProvider) {
    return new AdvancedConfigurationFixedIpFragment_MembersInjector(destinationMapperProvider, advancedConfigurationFixedIpPresentationToUiMapperProvider, writeAdvancedNodeConfigurationDialogResolverProvider);
  }

  @Override
  public void injectMembers(AdvancedConfigurationFixedIpFragment instance) {
    // get() is called once per provider on each injection; whether the value is shared or fresh
    // depends on how the provider's binding is scoped.
    injectDestinationMapper(instance, destinationMapperProvider.get());
    injectAdvancedConfigurationFixedIpPresentationToUiMapper(instance, advancedConfigurationFixedIpPresentationToUiMapperProvider.get());
    injectWriteAdvancedNodeConfigurationDialogResolver(instance, writeAdvancedNodeConfigurationDialogResolverProvider.get());
  }

  public static void injectDestinationMapper(AdvancedConfigurationFixedIpFragment instance,
      DestinationMapper destinationMapper) {
    // Direct assignment from this class means the fragment field must be visible within the
    // package, so it cannot be private.
    instance.destinationMapper = destinationMapper;
  }

  public static void injectAdvancedConfigurationFixedIpPresentationToUiMapper(
      AdvancedConfigurationFixedIpFragment instance,
      AdvancedConfigurationFixedIpPresentationToUiMapper advancedConfigurationFixedIpPresentationToUiMapper) {
    instance.advancedConfigurationFixedIpPresentationToUiMapper = advancedConfigurationFixedIpPresentationToUiMapper;
  }

  public static void injectWriteAdvancedNodeConfigurationDialogResolver(
      AdvancedConfigurationFixedIpFragment instance,
      WriteAdvancedNodeConfigurationDialogResolver writeAdvancedNodeConfigurationDialogResolver) {
    instance.writeAdvancedNodeConfigurationDialogResolver = writeAdvancedNodeConfigurationDialogResolver;
  }
}
