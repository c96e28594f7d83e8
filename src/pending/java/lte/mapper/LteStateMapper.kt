package lte.mapper

import android.support.v4.media.b_2
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel
import domain.EnablementState
import domain.LinkState
import extensions.orFalse

class LteStateMapper(
    private val lteServiceConfigApiToDataMapper: ConfigStateToBooleanMapper,
    private val lteLinkStateApiToDataMapper: LinkStateMapper,
) :
    b_2<LteStateMapper.MapperInput, LinkState>() {

    data class MapperInput(
        val lteState: LteStateResponseApiModel,
        val enablementState: EnablementState,
    )

    override fun q(
        from: MapperInput,
    ): LinkState {
        /**
         * A null link yields Unknown even when the service is not enabled, because it is checked
         * before enablement.
         */
        val link = from.lteState.state.link
        return when {
            link == null ->
                LinkState.Unknown
            // Any non-Enabled state reports NotEnabled without consulting config or status.
            from.enablementState !is EnablementState.Enabled ->
                LinkState.NotEnabled
            else ->
                LinkState.Enabled(
                    link = lteLinkStateApiToDataMapper.v(
                        from = LinkStateMapper.LinkStateInput(
                            linkStateApiModel = link,
                            enablementState = from.enablementState
                        )
                    ),
                    isEnabled = lteServiceConfigApiToDataMapper.v(
                        from = from.lteState.config
                    ),
                    isActiveConnection = from.lteState.state.status.enabled.orFalse()
                )
        }
    }
}
