/*
 * Shared default Settings instance built from fixed constructor arguments.
 */
package app.settings;

public final class SettingsDefaults {
    public static final Settings defaultSettings = new Settings(0, 0, null, 7, null);
}
