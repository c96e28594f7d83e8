/*
 * Field-free Event marker, shared through its single INSTANCE constant.
 */
package app.rating.events;

import events.Event;

public final class CardEventsObject implements Event {

    public static final CardEventsObject INSTANCE = new CardEventsObject();
}
