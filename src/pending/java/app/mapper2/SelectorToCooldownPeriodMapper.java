/*
 * Reads which cooldown selector view id was chosen and returns its length in minutes as an
 * Integer: 1, 2, 3 or 5, the reverse of CooldownPeriodMapper.
 */
package app.mapper2;

import app.mapping.DependencyScope;

import com.galdenix.common.presentation.contract.mapper.PresentationMapperException;
import com.zenlafen.plume.iguana.R;

public final class SelectorToCooldownPeriodMapper
        extends DependencyScope {

    @Override
    public final Object map(Object input)
            throws PresentationMapperException {
        int id = ((Number) input).intValue();

        if (id == R.id.motion_settings_alerts_one_minute_selector) {
            return Integer.valueOf(1);
        }
        if (id == R.id.motion_settings_alerts_two_minutes_selector) {
            return Integer.valueOf(2);
        }
        if (id == R.id.motion_settings_alerts_three_minutes_selector) {
            return Integer.valueOf(3);
        }
        if (id == R.id.motion_settings_alerts_five_minutes_selector) {
            return Integer.valueOf(5);
        }
        // Any other id, such as a motion sensitivity selector, ends here rather than falling back
        // to a default period.
        throw new PresentationMapperException("Unknown cooldown period input");
    }
}
