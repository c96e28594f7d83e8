/*
 * Fills BluetoothPairingLoadingDialog's timeoutTimer and pairing-args mapper fields from Dagger
 * Providers. The constructor and create store both providers. injectMembers calls get() on each
 * and hands the values to the static setters, which assign the dialog's fields directly.
 */
package com.galdenix.residential.ui.advancedonboarding.advancedsetup;

import dagger.MembersInjector;

import timer.CountdownTimer;

import javax.inject.Provider;

import mapper.BluetoothPairingArgsMapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BluetoothPairingLoadingDialog_MembersInjector implements MembersInjector<BluetoothPairingLoadingDialog> {
  // Supplies the CountdownTimer that is assigned to the dialog's timeoutTimer field.
  private final Provider<CountdownTimer> timeoutTimerProvider;

  // The provider's type is BluetoothPairingArgsMapper, while the field it fills has a longer name
  // ending in PresentationMapper.
  private final Provider<BluetoothPairingArgsMapper> bluetoothPairingArgsToNodeConfigurationPresentationMapperProvider;

  public BluetoothPairingLoadingDialog_MembersInjector(Provider<CountdownTimer> timeoutTimerProvider,
      Provider<BluetoothPairingArgsMapper> bluetoothPairingArgsToNodeConfigurationPresentationMapperProvider) {
    this.timeoutTimerProvider = timeoutTimerProvider;
    this.bluetoothPairingArgsToNodeConfigurationPresentationMapperProvider = bluetoothPairingArgsToNodeConfigurationPresentationMapperProvider;
  }

  // Static factory that does the same as the constructor, with arguments in the same order.
  public static MembersInjector<BluetoothPairingLoadingDialog> create(
      Provider<CountdownTimer> timeoutTimerProvider,
      Provider<BluetoothPairingArgsMapper> bluetoothPairingArgsToNodeConfigurationPresentationMapperProvider) {
    return new BluetoothPairingLoadingDialog_MembersInjector(timeoutTimerProvider, bluetoothPairingArgsToNodeConfigurationPresentationMapperProvider);
  }

  @Override
  public void injectMembers(BluetoothPairingLoadingDialog instance) {
    // The timer is set before the mapper. Each call makes a new get() on both providers.
    injectTimeoutTimer(instance, timeoutTimerProvider.get());
    injectBluetoothPairingArgsToNodeConfigurationPresentationMapper(instance, bluetoothPairingArgsToNodeConfigurationPresentationMapperProvider.get());
  }

  // Direct field assignment, so timeoutTimer must be visible from this package.
  public static void injectTimeoutTimer(BluetoothPairingLoadingDialog instance,
      CountdownTimer timeoutTimer) {
    instance.timeoutTimer = timeoutTimer;
  }

  // Can be called alone to set only the mapper field.
  public static void injectBluetoothPairingArgsToNodeConfigurationPresentationMapper(
      BluetoothPairingLoadingDialog instance,
      BluetoothPairingArgsMapper bluetoothPairingArgsToNodeConfigurationPresentationMapper) {
    instance.bluetoothPairingArgsToNodeConfigurationPresentationMapper = bluetoothPairingArgsToNodeConfigurationPresentationMapper;
  }
}
