/*
 * Implemented by the Hilt view component; InternetSpeedCardView calls it once to inject itself.
 */
package app.speedcard;

import com.galdenix.wifi.ui.internetspeed.DeviceDetailsInternetSpeedCardView;

public interface InternetSpeedCardInjector {
    void inject(DeviceDetailsInternetSpeedCardView view);
}
