/*
 * Field-free UiEvent marker; code uses the one INSTANCE constant.
 */
package app.ui.cards;

import event.UiEvent;

public final class SettingsEvent implements UiEvent {

    public static final SettingsEvent INSTANCE = new SettingsEvent();
}
