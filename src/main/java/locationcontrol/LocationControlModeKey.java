/*
 * Preference key for a LocationControlModeDataModel named LocationControlMode, built with FULL
 * rather than null as its second argument and shared via instance.
 */
package locationcontrol;

import com.galdenix.wifi.data.location.model.LocationControlModeDataModel;

public final class LocationControlModeKey extends preferences.PreferenceKey<LocationControlModeDataModel> {

    public static final LocationControlModeKey instance = new LocationControlModeKey();

    public LocationControlModeKey() {
        super("LocationControlMode", LocationControlModeDataModel.FULL);
    }

}
