/*
 * Maps a Boolean to the request model for updating the random MAC address mode. true yields
 * Mode.ON and false yields Mode.OFF, with a new model built on each call.
 */
package app.randommac;

import com.galdenix.wifi.data.randommac.model.UpdateRandomMacAddressModeRequestApiModel;

import kotlin.NoWhenBranchMatchedException;

public final class RandomMacModeMapper extends io.reactivex.DataToApiMapper {
    @Override
    public final Object mapInternal(Object value) {
        // A null input throws NullPointerException on unboxing, and a non-Boolean input throws
        // ClassCastException.
        boolean state = (Boolean) value;
        UpdateRandomMacAddressModeRequestApiModel model;
        if (state) {
            model = new UpdateRandomMacAddressModeRequestApiModel(UpdateRandomMacAddressModeRequestApiModel.Mode.ON);
        } else {
            if (state) {
                throw new NoWhenBranchMatchedException();
            }
            model = new UpdateRandomMacAddressModeRequestApiModel(UpdateRandomMacAddressModeRequestApiModel.Mode.OFF);
        }
        return model;
    }
}
