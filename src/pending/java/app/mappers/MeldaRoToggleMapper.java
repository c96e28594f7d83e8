/*
 * Wraps a Boolean input in a toggle API model; unboxing throws on null input.
 */
package app.mappers;

import app.meldaro.MeldaRoToggle;

public final class MeldaRoToggleMapper extends io.reactivex.DataToApiMapper {
    @Override // io.reactivex.DataToApiMapper
    public final Object mapInternal(Object value) {
        boolean enabled = (Boolean) value;
        return new MeldaRoToggle(enabled);
    }
}
