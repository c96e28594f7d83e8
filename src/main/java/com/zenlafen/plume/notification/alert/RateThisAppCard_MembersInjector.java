/*
 * Fills RateThisAppCard's public partnerPrefs field. injectMembers asks the provider for a value
 * on each call and hands it to the static injectPartnerPrefs, which can also be called directly
 * with a value already in hand.
 */
package com.zenlafen.plume.notification.alert;

import dagger.MembersInjector;

import partner.PartnerPrefs;

import javax.inject.Provider;

public final class RateThisAppCard_MembersInjector implements MembersInjector<RateThisAppCard> {
  private final Provider<PartnerPrefs> partnerPrefsProvider;

  public RateThisAppCard_MembersInjector(
      Provider<PartnerPrefs> partnerPrefsProvider) {
    // The provider is only stored here; it is not asked for a value until injectMembers runs.
    this.partnerPrefsProvider = partnerPrefsProvider;
  }

  public static MembersInjector<RateThisAppCard> create(
      Provider<PartnerPrefs> partnerPrefsProvider) {
    return new RateThisAppCard_MembersInjector(partnerPrefsProvider);
  }

  @Override
  public void injectMembers(RateThisAppCard instance) {
    injectPartnerPrefs(instance, partnerPrefsProvider.get());
  }

  public static void injectPartnerPrefs(RateThisAppCard instance, PartnerPrefs partnerPrefs) {
    instance.partnerPrefs = partnerPrefs;
  }
}
