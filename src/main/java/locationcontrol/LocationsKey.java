/*
 * Preference key holding a collection of LocationDataModel or its subtypes, named Locations with a
 * null second argument; the capitalized plural name is distinct from the location key.
 */
package locationcontrol;

import java.util.Collection;

import com.galdenix.wifi.data.location.model.LocationDataModel;

public final class LocationsKey extends preferences.PreferenceKey<Collection<? extends LocationDataModel>> {

    public static final LocationsKey instance = new LocationsKey();

    public LocationsKey() {
        super("Locations", null);
    }
}
