/*
 * Called once, with no arguments, by SettingsFeatureCardView2.inject during view construction.
 */
package app.ui.cards;

public interface FeatureCardInjector {
    void injectFeatureCard();
}
