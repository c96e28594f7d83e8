/*
 * Receives a SettingsSupportSectionView from SettingsSupportSectionBaseView.inject while the view
 * is being constructed.
 */
package app.ui.cards;

import com.galdenix.residential.ui.settings.widgets.SettingsSupportSectionView;

public interface SupportSectionInjector {
    void injectSupportSection(SettingsSupportSectionView settingsSupportSectionView);
}
