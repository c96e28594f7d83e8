/*
 * Maps a chosen selector view id to its MotionSensitivity singleton (low, medium or high) and
 * throws PresentationMapperException for any other id.
 */
package app.mapper2;

import app.motion.MotionSensitivity;

import app.mapping.DependencyScope;

import com.galdenix.common.presentation.contract.mapper.PresentationMapperException;
import com.zenlafen.plume.iguana.R;

public final class MotionSensitivityMapper
        extends DependencyScope {

    @Override
    public final Object map(Object input)
            throws PresentationMapperException {
        // A non-Number input throws ClassCastException and null throws NullPointerException, both
        // before any id is compared.
        int id = ((Number) input).intValue();

        if (id == R.id.motion_settings_low_selector) {
            return MotionSensitivity.Low.INSTANCE;
        }
        if (id == R.id.motion_settings_medium_selector) {
            return MotionSensitivity.Medium.INSTANCE;
        }
        if (id == R.id.motion_settings_high_selector) {
            return MotionSensitivity.High.INSTANCE;
        }
        throw new PresentationMapperException("Unknown motion sensitivity input");
    }
}
