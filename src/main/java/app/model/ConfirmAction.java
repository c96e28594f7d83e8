/*
 * A presentation destination with no state, referenced through its shared INSTANCE.
 */
package app.model;

import presentation.PresentationDestination;

public final class ConfirmAction implements PresentationDestination {
    public static final ConfirmAction INSTANCE = new ConfirmAction();
}
