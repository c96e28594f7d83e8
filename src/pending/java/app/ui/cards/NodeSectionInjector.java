/*
 * Receives a SettingsNodeSectionView from SettingsNodeSectionBaseView.inject while the view is
 * built.
 */
package app.ui.cards;

import com.galdenix.residential.ui.settings.widgets.SettingsNodeSectionView;

public interface NodeSectionInjector {
    void injectNodeSection(SettingsNodeSectionView settingsNodeSectionView);
}
