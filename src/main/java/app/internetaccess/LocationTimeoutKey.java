/*
 * Typed storage key for the timeout data model, named "LocationTimeout", with null as its second
 * StorageKey argument; INSTANCE is one shared key.
 */
package app.internetaccess;

import freeze.remote.model.TimeoutDataModel;

import storage.StorageKey;

public final class LocationTimeoutKey extends StorageKey<TimeoutDataModel> {
    public static final LocationTimeoutKey INSTANCE;
    public LocationTimeoutKey() {
      super("LocationTimeout", null);
    }
    static {
      LocationTimeoutKey instance = new LocationTimeoutKey();
      INSTANCE = instance;
    }
}
