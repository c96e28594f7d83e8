/*
 * Shared singleton EventSink implementation that declares no members of its own.
 */
package app.events2;

import events.EventSink;

public final class NoOpEventSink implements EventSink {
    public static final NoOpEventSink INSTANCE = new NoOpEventSink();
}
