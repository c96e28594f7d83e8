/*
 * Turns a cooldown length in minutes into the view id of its matching selector. Only 1, 2, 3 and 5
 * are accepted, and the pairs are the same as in SelectorToCooldownPeriodMapper, read the other
 * way.
 */
package app.mapper2;

import com.galdenix.common.presentation.contract.mapper.UiMapperException;
import com.zenlafen.plume.iguana.R;

import app.text.MessageFormatter;

import app.uimapper.FeedbackItemMapper;

public final class CooldownPeriodMapper extends FeedbackItemMapper {

    @Override
    public final Object map(Object input) throws UiMapperException {
        // A non-Number input throws ClassCastException, not UiMapperException; fractions are
        // truncated, so 2.9 becomes 2 and maps to the two-minute selector.
        int domain = ((Number) input).intValue();
        switch (domain) {
            case 1:
                return Integer.valueOf(R.id.motion_settings_alerts_one_minute_selector);
            case 2:
                return Integer.valueOf(R.id.motion_settings_alerts_two_minutes_selector);
            case 3:
                return Integer.valueOf(R.id.motion_settings_alerts_three_minutes_selector);
            case 5:
                return Integer.valueOf(R.id.motion_settings_alerts_five_minutes_selector);
            default:
                throw new UiMapperException(
                        MessageFormatter.format("Invalid CooldownPeriod (", domain, ") received"),
                        new Exception());
        }
    }
}
