/*
 * Builds a time template model from an id/value pair: the decoded id selects an API template type,
 * which the injected type mapper turns into a domain type.
 */
package timeout.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.common.data.timeout.model.TimeTemplateApiModel.TemplateTypeApiModel
import com.galdenix.wifi.domain.timeout.model.TemplateType
import timeoutdata.IdValuePairModel
import timeoutdata.TimeTemplateModel
import utils.IdentifierCodec

internal class TimeTemplateMapper(
    private val templateTypeApiToDataMapper: TemplateTypeMapper
) : ApiToDataMapper<Any, Any>() {

    override fun mapInternal(input: Any): Any {
        input as IdValuePairModel
        val templateTypeApiModel = TemplateTypeApiModel.fromValue(IdentifierCodec.decode(input.id).value())
        // An id with no matching API type falls back to UNDEFINED instead of failing.
        val templateType = templateTypeApiModel?.let { templateTypeApiToDataMapper.toData(templateTypeApiModel) as TemplateType }
                ?: TemplateType.UNDEFINED
        // A null name becomes empty.
        return TimeTemplateModel(
            type = templateType,
            mode = input.mode,
            name = input.name.orEmpty()
        )
    }
}
