/*
 * Receives a FeatureSettingsCardView from FeatureSettingsCardView2.inject during construction.
 */
package app.ui.cards;

import com.galdenix.residential.ui.settings.widgets.FeatureSettingsCardView;

public interface FeatureSettingsCardInjector {
    void injectFeatureSettingsCard(FeatureSettingsCardView featureSettingsCardView);
}
