/*
 * Called once, with no arguments, from ConnectedDevicesCountBannerView2.inject during
 * construction.
 */
package app.ui.cards;

public interface ConnectedDevicesCountBannerInjector {
    void injectConnectedDevicesCountBanner();
}
