/*
 * Translates API template type values one-to-one into domain template types, covering seven cases
 * with no fallback.
 */
package timeout.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.common.data.timeout.model.TimeTemplateApiModel.TemplateTypeApiModel
import com.galdenix.wifi.domain.timeout.model.TemplateType

internal class TemplateTypeMapper : ApiToDataMapper<Any, Any>() {

    override fun mapInternal(input: Any): Any {
        // The when is used as an expression, so every case of the cast type needs a branch here;
        // input that is not a TemplateTypeApiModel throws ClassCastException.
        return when (input as TemplateTypeApiModel) {
            TemplateTypeApiModel.GatewayManaged -> TemplateType.GATEWAY_MANAGED
            TemplateTypeApiModel.UntilMidnight -> TemplateType.UNTIL_MIDNIGHT
            TemplateTypeApiModel.Forever -> TemplateType.FOREVER
            TemplateTypeApiModel.SchoolNights -> TemplateType.SCHOOL_NIGHTS
            TemplateTypeApiModel.BedTime -> TemplateType.BED_TIME
            TemplateTypeApiModel.Suspend -> TemplateType.SUSPEND
            TemplateTypeApiModel.Custom -> TemplateType.CUSTOM
        }
    }
}
