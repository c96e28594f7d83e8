/*
 * Callback interface with one method, which is handed a TimeOutSettingsFragment to bind.
 */
package timeoutsettings;

import com.galdenix.residential.ui.timeout.view.TimeOutSettingsFragment;

public interface TimeOutSettingsBinder {

    void bindTimeOutSettings(TimeOutSettingsFragment fragment);
}
