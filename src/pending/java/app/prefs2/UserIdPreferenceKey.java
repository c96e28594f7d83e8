/*
 * Singleton preference key for the user id, built from its preference name, a one-element list
 * holding the stored key string, and null as the third argument.
 */
package app.prefs2;

import app.preferences.PreferenceKey;
import app.preferences.PreferenceName;

import kotlin.collections.CollectionsKt;

public final class UserIdPreferenceKey extends PreferenceKey {
    public static final UserIdPreferenceKey INSTANCE = new UserIdPreferenceKey();

    public UserIdPreferenceKey() {
        super(PreferenceName.UserId.INSTANCE, CollectionsKt.listOf("prefs_user_id"), null);
    }
}
