/*
 * Called once, with no arguments, by SettingsNodeCardView2.inject during view construction.
 */
package app.ui.cards;

public interface NodeCardInjector {
    void injectNodeCard();
}
