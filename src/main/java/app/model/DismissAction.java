/*
 * A presentation destination with no state, referenced through its shared INSTANCE.
 */
package app.model;

import presentation.PresentationDestination;

public final class DismissAction implements PresentationDestination {
    public static final DismissAction INSTANCE = new DismissAction();
}
