/*
 * Singleton preference key for the user email, built from its preference name, a one-element list
 * holding the stored key string, and null as the third argument.
 */
package app.prefs2;

import app.preferences.PreferenceKey;
import app.preferences.PreferenceName;

import kotlin.collections.CollectionsKt;

public final class UserEmailPreferenceKey extends PreferenceKey {
    public static final UserEmailPreferenceKey INSTANCE = new UserEmailPreferenceKey();

    public UserEmailPreferenceKey() {
        super(PreferenceName.UserEmail.INSTANCE, CollectionsKt.listOf("prefs_user_email"), null);
    }
}
