package app.ui.cards;

import uievents.UiEvent;

/**
 * Field-less UI event with one shared INSTANCE to reuse.
 */
public final class SettingsJalroLioEvent extends UiEvent {

    public static final SettingsJalroLioEvent INSTANCE = new SettingsJalroLioEvent();
}
