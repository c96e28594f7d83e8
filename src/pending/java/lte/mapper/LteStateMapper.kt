/*
 * Turns an LTE state response and the service's enablement state into a LinkState by picking
 * Unknown, NotEnabled or Enabled in that order. Only the Enabled case calls the two injected
 * mappers: one maps the link, and the other reduces the config to a boolean.
 */
package lte.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.lte.remote.model.LteStateResponseApiModel
import domain.EnablementState
import domain.LinkState
import extensions.orFalse

class LteStateMapper(
    private val lteServiceConfigApiToDataMapper: ConfigStateToBooleanMapper,
    private val lteLinkStateApiToDataMapper: LinkStateMapper,
) :
    ApiToDataMapper<LteStateMapper.MapperInput, LinkState>() {

    /**
     * Bundles both inputs into one value, because the mapper's generic signature takes a single
     * input type.
     */
    data class MapperInput(
        val lteState: LteStateResponseApiModel,
        val enablementState: EnablementState,
    )

    override fun mapInternal(
        from: MapperInput,
    ): LinkState {
        /**
         * A null link yields Unknown even when the service is not enabled, because it is checked
         * before enablement.
         */
        val link = from.lteState.state.link
        /**
         * When the status flag is null, isActiveConnection falls back through orFalse(), and the
         * link mapper also receives the enablement state.
         */
        return when {
            link == null ->
                LinkState.Unknown
            // Any non-Enabled state reports NotEnabled without consulting config or status.
            from.enablementState !is EnablementState.Enabled ->
                LinkState.NotEnabled
            else ->
                LinkState.Enabled(
                    link = lteLinkStateApiToDataMapper.toData(
                        from = LinkStateMapper.LinkStateInput(
                            linkStateApiModel = link,
                            enablementState = from.enablementState
                        )
                    ),
                    isEnabled = lteServiceConfigApiToDataMapper.toData(
                        from = from.lteState.config
                    ),
                    isActiveConnection = from.lteState.state.status.enabled.orFalse()
                )
        }
    }
}
