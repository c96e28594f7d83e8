/*
 * Called once, with no arguments, by SettingsHeaderCardView2.inject during view construction.
 */
package app.ui.cards;

public interface HeaderCardInjector {
    void injectHeaderCard();
}
