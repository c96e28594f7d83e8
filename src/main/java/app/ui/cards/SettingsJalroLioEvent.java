/*
 * Field-free UiEvent marker, exposed as a single shared INSTANCE.
 */
package app.ui.cards;

import event.UiEvent;

public final class SettingsJalroLioEvent implements UiEvent {

    public static final SettingsJalroLioEvent INSTANCE = new SettingsJalroLioEvent();
}
