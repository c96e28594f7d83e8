/*
 * Stateless PresentationDestination with no members of its own, shared through INSTANCE.
 */
package app.log;

import presentation.PresentationDestination;

public final class NoOpLogger implements PresentationDestination {
    public static final NoOpLogger INSTANCE = new NoOpLogger();
}
