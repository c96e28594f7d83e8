/*
 * Contract for objects that expose a single no-argument refresh action.
 */
package app.ui.cards;

public interface ViewRefreshable {
    void refresh();

}
