package app.ui.cards;

import uievents.UiEvent;

/**
 * Field-less UI event with one shared INSTANCE to reuse.
 */
public final class SettingsDisplayEvent extends UiEvent {

    public static final SettingsDisplayEvent INSTANCE = new SettingsDisplayEvent();
}
