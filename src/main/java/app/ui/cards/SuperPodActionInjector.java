/*
 * Contract with one method, injectSuperPodAction, which takes no arguments and returns nothing.
 */
package app.ui.cards;

public interface SuperPodActionInjector {
    void injectSuperPodAction();
}
