/*
 * Injection component contract that supplies dependencies to the device-list card view.
 */
package app.persondetails;

import com.galdenix.wifi.ui.persondetails.widget.PersonDetailsDeviceListCardView;

public interface PersonDetailsDeviceListCardComponent {
    void injectDeviceListCard(PersonDetailsDeviceListCardView personDetailsDeviceListCardView);
}
