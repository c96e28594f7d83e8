package app.ui.cards;

import uievents.UiEvent;

/**
 * Field-less UI event with one shared INSTANCE to reuse.
 */
public final class SettingsEvent extends UiEvent {

    public static final SettingsEvent INSTANCE = new SettingsEvent();
}
