/*
 * Declares a view callback that shows reservations for the given DeviceForBrareViaFragment.
 */
package reservation;

import com.galdenix.wifi.ui.settings.deviceforipreservation.DeviceForBrareViaFragment;

public interface BrareViaView {

    void showReservations(DeviceForBrareViaFragment fragment);
}
