/*
 * Typed storage key for the internet access state model, named "InternetAccessState", with null
 * passed as the second StorageKey argument.
 */
package app.internetaccess;

import com.galdenix.wifi.data.internetaccess.model.InternetAccessStateDataModel;

import storage.StorageKey;

public final class InternetAccessStateKey extends StorageKey<InternetAccessStateDataModel> {
    public static final InternetAccessStateKey INSTANCE = new InternetAccessStateKey();

    public InternetAccessStateKey() {
        super("InternetAccessState", null);
    }
}
