/*
 * Field-free UiEvent marker, shared through its single INSTANCE constant.
 */
package app.ui.cards;

import event.UiEvent;

public final class SettingsDisplayEvent implements UiEvent {

    public static final SettingsDisplayEvent INSTANCE = new SettingsDisplayEvent();
}
