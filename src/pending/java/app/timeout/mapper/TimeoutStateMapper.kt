/*
 * Reduces an API timeout state to one device-timeout data model, checking cases in a fixed order:
 * auto-expiry, then an enabled schedule with a recognised template, then indefinite freezing, and
 * otherwise inactive. When the feature itself is disabled, an enabled known schedule is still
 * kept, wrapped inside Inactive. Remaining seconds come from the injected time provider, and
 * schedules are converted by the injected template mapper.
 */
package app.timeout.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
import template.TimeoutTemplateApiToDataMapper
import datetime.TimeUnits
import app.common.util.TimeProvider
import timeoutapi.ScheduleApiModel
import timeoutstate.TimeoutStateApiModel
import com.galdenix.common.data.timeout.model.TimeTemplateApiModel
import utils.IdentifierCodec

class TimeoutStateMapper(
    private val timeProvider: TimeProvider,
    private val timeoutTemplateApiToDataMapper: TimeoutTemplateApiToDataMapper,
) : ApiToDataMapper<TimeoutStateApiModel, DeviceTimeoutStateDataModel>() {

    override fun mapInternal(input: TimeoutStateApiModel): DeviceTimeoutStateDataModel {
        return if (input.enabled) {
            val settings = input.autoExpire
            if (settings.enabled) {
                // An enabled auto-expiry without an expiry date throws IllegalArgumentException;
                // otherwise the seconds until expiry are truncated to Int.
                val expiresAfterSeconds =
                    settings.expiresAt?.let { timeProvider.timeUntil(it, TimeUnits.seconds).toInt() }
                        ?: throw IllegalArgumentException("Invalid expiry date")
                DeviceTimeoutStateDataModel.Timed(
                    expiresAfterSeconds,
                    input.autoExpire.expiresAt
                )
            } else {
                if (input.schedules?.any { it.isKnownTemplate() && it.enabled } == true) {
                    //timeout with a device schedule
                    val template = (input.schedules ?: emptyList()).first { it.isKnownTemplate() && it.enabled }
                    timeoutTemplateApiToDataMapper.toData(template)
                } else if (input.freezeState.devicesFrozen) {
                    //devices frozen indefinitely
                        DeviceTimeoutStateDataModel.Indefinite
                } else {
                    //no devices timeout
                    DeviceTimeoutStateDataModel.Inactive()
                }
            }
        } else if (input.schedules?.any { it.isKnownTemplate() && it.enabled } == true) {
            //timeout with a weekly schedule
            DeviceTimeoutStateDataModel.Inactive(
                (input.schedules ?: emptyList()).first { it.isKnownTemplate() && it.enabled }.let { timeoutTemplateApiToDataMapper.toData(it) }
            )
        } else {
            DeviceTimeoutStateDataModel.Inactive()
        }
    }

    fun ScheduleApiModel.isKnownTemplate() =
        TimeTemplateApiModel.TemplateTypeApiModel.entries.map { it.apiName }
            .contains(IdentifierCodec.decode(this.templateId).typeName())
}
