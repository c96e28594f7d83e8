/*
 * Event that carries a single enabled flag; equality, hashing and the text form are all based on
 * that flag.
 */
package app.ui.cards;

import androidx.recyclerview.widget.z_2;

import events.Event;

public final class SettingsJalroLioProtectionEnablementEvent implements Event {

    public final boolean isEnabled;

    public SettingsJalroLioProtectionEnablementEvent(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SettingsJalroLioProtectionEnablementEvent) && this.isEnabled == ((SettingsJalroLioProtectionEnablementEvent) obj).isEnabled;
        }
        return true;
    }

    public final int hashCode() {
        boolean enabled = this.isEnabled;
        // The hash is 1 when enabled and 0 when not, matching equals, which compares only the
        // flag.
        int result = enabled ? 1 : 0;
        if (result != 0) {
            result = 1;
        }
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SettingsJalroLioProtectionEnablementEvent(isEnabled=");
        // The builder, the flag and the closing parenthesis are handed to z_2.a, and its result is
        // returned.
        return z_2.a(builder, this.isEnabled, ')');
    }
}
