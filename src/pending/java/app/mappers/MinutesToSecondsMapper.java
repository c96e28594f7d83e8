/*
 * Converts whole minutes to a duration model in seconds; for example, 5 becomes 300.
 */
package app.mappers;

import app.meldaro.MeldaRoDuration;

public final class MinutesToSecondsMapper extends io.reactivex.DataToApiMapper {
    @Override // io.reactivex.DataToApiMapper
    public final Object mapInternal(Object value) {
        // A fractional Number such as 2.5 truncates to 2 before multiplying, and inputs above
        // 35791394 overflow int.
        int minutes = ((Number) value).intValue();
        return new MeldaRoDuration(minutes * 60);
    }
}
