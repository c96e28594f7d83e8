/*
 * Called once, with no arguments, by SettingsExtraSupportSectionView2.inject while the view is
 * built.
 */
package app.ui.cards;

public interface ExtraSupportInjector {
    void injectExtraSupportSection();
}
