package lte.mapper

import android.support.v4.media.b_2
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel

/**
 * The `when` has no else, so any new ConfigState constant must be mapped here.
 */
class ConfigStateToBooleanMapper : b_2<LteStateResponseApiModel.ConfigState, Boolean>() {
    override fun q(
        from: LteStateResponseApiModel.ConfigState,
    ): Boolean =
        when (from) {
            LteStateResponseApiModel.ConfigState.ENABLED -> true
            LteStateResponseApiModel.ConfigState.DISABLED -> false
        }
}
