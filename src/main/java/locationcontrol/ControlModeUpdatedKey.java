/*
 * A boolean preference key named is_control_mode_updated, built with false as its second argument
 * and shared through instance.
 */
package locationcontrol;

import preferences.BooleanPreferenceKey;

public final class ControlModeUpdatedKey extends BooleanPreferenceKey {

    public static final ControlModeUpdatedKey instance = new ControlModeUpdatedKey();

    public ControlModeUpdatedKey() {
        super("is_control_mode_updated", false);
    }
}
