/*
 * Preference key for a PersistedLocationDataModel named location, built with null as its second
 * argument; its name differs from the Locations key in case and number.
 */
package locationcontrol;

import com.galdenix.wifi.data.location.model.persistence.PersistedLocationDataModel;

public final class LocationKey extends preferences.PreferenceKey<PersistedLocationDataModel> {

    public static final LocationKey instance = new LocationKey();

    public LocationKey() {
        super("location", null);
    }
}
