/*
 * Called once, with no arguments, by EnableSuperPodCardView2.inject during view construction.
 */
package app.ui.cards;

public interface SuperPodCardInjector {
    void injectSuperPodCard();
}
