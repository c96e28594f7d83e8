/*
 * Maps the remote LTE config state to a Boolean, where ENABLED gives true and DISABLED gives
 * false.
 */
package lte.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel

class ConfigStateToBooleanMapper : ApiToDataMapper<LteStateResponseApiModel.ConfigState, Boolean>() {
    /**
     * The when is used as an expression with no else, so adding a ConfigState value stops this
     * from compiling.
     */
    override fun mapInternal(
        from: LteStateResponseApiModel.ConfigState,
    ): Boolean =
        when (from) {
            LteStateResponseApiModel.ConfigState.ENABLED -> true
            LteStateResponseApiModel.ConfigState.DISABLED -> false
        }
}
