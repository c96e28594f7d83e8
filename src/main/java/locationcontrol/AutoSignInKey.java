/*
 * A boolean preference key, shared through instance and constructed from its name string and
 * false.
 */
package locationcontrol;

import preferences.BooleanPreferenceKey;

public final class AutoSignInKey extends BooleanPreferenceKey {

    public static final AutoSignInKey instance = new AutoSignInKey();

    public AutoSignInKey() {
        super("bell_autoSignIn", false);
    }
}
