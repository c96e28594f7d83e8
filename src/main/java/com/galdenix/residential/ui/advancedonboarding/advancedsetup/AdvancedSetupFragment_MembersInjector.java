/*
 * Fills four fields of AdvancedSetupFragment from Dagger Providers: a destination mapper, a
 * presentation-to-UI mapper, a card coordinator and a node-configuration dialog resolver. The
 * constructor and the static create store the four providers. injectMembers then calls get() on
 * each and passes the value to the matching static inject method, which assigns the fragment field
 * directly. Each static method can also be called on its own to set a single field.
 */
package com.galdenix.residential.ui.advancedonboarding.advancedsetup;

import dagger.MembersInjector;

import javax.inject.Provider;

import dialog.WriteAdvancedNodeConfigurationDialogResolver;

import advancedsetupui.AdvancedSetupCardCoordinator;
import advancedsetupui.AdvancedSetupPresentationToUiMapper;

import setupnavigation.AdvancedSetupDestinationMapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvancedSetupFragment_MembersInjector implements MembersInjector<AdvancedSetupFragment> {
  // Typed as AdvancedSetupDestinationMapper, which is a different type from the DestinationMapper
  // used by the configuration fragment's injector.
  private final Provider<AdvancedSetupDestinationMapper> destinationMapperProvider;

  private final Provider<AdvancedSetupPresentationToUiMapper> advancedSetupPresentationToUiMapperProvider;

  private final Provider<AdvancedSetupCardCoordinator> advancedSetupCardCoordinatorProvider;

  private final Provider<WriteAdvancedNodeConfigurationDialogResolver> writeAdvancedNodeConfigurationDialogResolverProvider;

  // Providers are stored as given, with no null check. Their order must match the order used by
  // create and its callers.
  public AdvancedSetupFragment_MembersInjector(
      Provider<AdvancedSetupDestinationMapper> destinationMapperProvider,
      Provider<AdvancedSetupPresentationToUiMapper> advancedSetupPresentationToUiMapperProvider,
      Provider<AdvancedSetupCardCoordinator> advancedSetupCardCoordinatorProvider,
      Provider<WriteAdvancedNodeConfigurationDialogResolver> writeAdvancedNodeConfigurationDialogResolverProvider) {
    this.destinationMapperProvider = destinationMapperProvider;
    this.advancedSetupPresentationToUiMapperProvider = advancedSetupPresentationToUiMapperProvider;
    this.advancedSetupCardCoordinatorProvider = advancedSetupCardCoordinatorProvider;
    this.writeAdvancedNodeConfigurationDialogResolverProvider = writeAdvancedNodeConfigurationDialogResolverProvider;
  }

  public static MembersInjector<AdvancedSetupFragment> create(
      Provider<AdvancedSetupDestinationMapper> destinationMapperProvider,
      Provider<AdvancedSetupPresentationToUiMapper> advancedSetupPresentationToUiMapperProvider,
      Provider<AdvancedSetupCardCoordinator> advancedSetupCardCoordinatorProvider,
      Provider<WriteAdvancedNodeConfigurationDialogResolver> writeAdvancedNodeConfigurationDialogResolverProvider) {
    // Passes the providers in the same order the constructor declares them.
    return new AdvancedSetupFragment_MembersInjector(destinationMapperProvider, advancedSetupPresentationToUiMapperProvider, advancedSetupCardCoordinatorProvider, writeAdvancedNodeConfigurationDialogResolverProvider);
  }

  @Override
  public void injectMembers(AdvancedSetupFragment instance) {
    // Fields are set in this order, one get() per provider on each call. Whether two injected
    // fragments share an instance therefore depends on each provider's scope.
    injectDestinationMapper(instance, destinationMapperProvider.get());
    injectAdvancedSetupPresentationToUiMapper(instance, advancedSetupPresentationToUiMapperProvider.get());
    injectAdvancedSetupCardCoordinator(instance, advancedSetupCardCoordinatorProvider.get());
    injectWriteAdvancedNodeConfigurationDialogResolver(instance, writeAdvancedNodeConfigurationDialogResolverProvider.get());
  }

  // Assigns the field directly, so it must be non-private and in this package.
  public static void injectDestinationMapper(AdvancedSetupFragment instance,
      AdvancedSetupDestinationMapper destinationMapper) {
    instance.destinationMapper = destinationMapper;
  }

  // Same direct assignment as the other setters, for the presentation-to-UI mapper.
  public static void injectAdvancedSetupPresentationToUiMapper(AdvancedSetupFragment instance,
      AdvancedSetupPresentationToUiMapper advancedSetupPresentationToUiMapper) {
    instance.advancedSetupPresentationToUiMapper = advancedSetupPresentationToUiMapper;
  }

  // Sets the card coordinator without touching the other three fields.
  public static void injectAdvancedSetupCardCoordinator(AdvancedSetupFragment instance,
      AdvancedSetupCardCoordinator advancedSetupCardCoordinator) {
    instance.advancedSetupCardCoordinator = advancedSetupCardCoordinator;
  }

  // Sets the dialog resolver field. Like the other static setters, it only assigns the field.
  public static void injectWriteAdvancedNodeConfigurationDialogResolver(
      AdvancedSetupFragment instance,
      WriteAdvancedNodeConfigurationDialogResolver writeAdvancedNodeConfigurationDialogResolver) {
    instance.writeAdvancedNodeConfigurationDialogResolver = writeAdvancedNodeConfigurationDialogResolver;
  }
}
