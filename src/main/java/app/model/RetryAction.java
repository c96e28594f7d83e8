/*
 * A presentation destination with no state, referenced through its shared INSTANCE.
 */
package app.model;

import presentation.PresentationDestination;

public final class RetryAction implements PresentationDestination {
    public static final RetryAction INSTANCE = new RetryAction();
}
