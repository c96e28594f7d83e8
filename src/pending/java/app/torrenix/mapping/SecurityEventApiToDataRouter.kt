/*
 * Dispatches each security event API model to one of five category mappers, chosen by the position
 * of its event type, and returns that mapper's result as the common event data type. Callers get
 * one entry point for every event kind, and each category mapper builds its own subtype.
 */
package app.torrenix.mapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel
import eventdata.SecurityEventDataModel
import kotlin.NoWhenBranchMatchedException

internal class SecurityEventApiToDataRouter(
    private val adBlockingSecurityEventApiToDataMapper: AdBlockingSecurityEventApiToDataMapper,
    private val advancedIotProtectionSecurityEventApiToDataMapper: AdvancedIotProtectionSecurityEventApiToDataMapper,
    private val contentAccessSecurityEventApiToDataMapper: ContentAccessSecurityEventApiToDataMapper,
    private val onlineProtectionSecurityEventApiToDataMapper: OnlineProtectionSecurityEventApiToDataMapper,
    private val quarantinedSecurityEventApiToDataMapper: QuarantinedSecurityEventApiToDataMapper
) : ApiToDataMapper<SecurityEventApiModel, SecurityEventDataModel>() {
    /**
     * Because the choice rests on ordinal, reordering the event type constants moves events into
     * other branches with no compile error. For example, ordinal 7 goes to online protection and
     * ordinal 1 goes to ad blocking.
     */
    override fun mapInternal(input: SecurityEventApiModel): SecurityEventDataModel {
        // Branches match on the ordinal of the API event type
        return when (input.type.ordinal) {
            0,
            2,
            3,
            4,
            5,
            6 -> {
                contentAccessSecurityEventApiToDataMapper.toData(input)
            }

            1 -> {
                adBlockingSecurityEventApiToDataMapper.toData(input)
            }

            7 -> {
                onlineProtectionSecurityEventApiToDataMapper.toData(input)
            }

            // Ordinals 8 through 13 all produce quarantined event data.
            8,
            9,
            10,
            11,
            12,
            13 -> {
                quarantinedSecurityEventApiToDataMapper.toData(input)
            }

            // Ordinals 14 and 15 go to advanced IoT protection. Any ordinal above 15 throws
            // NoWhenBranchMatchedException instead of returning a default.
            14, 15 -> {
                advancedIotProtectionSecurityEventApiToDataMapper.toData(input)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
