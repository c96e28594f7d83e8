package app.mappers;

import app.meldaro.MeldaRoToggle;

public final class MeldaRoToggleMapper extends io.reactivex.a_2 {
    @Override // io.reactivex.a_2
    public final Object e(Object value) {
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Boolean.
        boolean enabled = (Boolean) value;
        return new MeldaRoToggle(enabled);
    }
}
