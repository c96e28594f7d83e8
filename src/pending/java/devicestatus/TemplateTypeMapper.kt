/*
 * Maps each of the eight timeout template types to the UI template of the same name;
 * DeviceTimeoutStateMapper calls it for every template it converts.
 */
package devicestatus

import com.galdenix.wifi.domain.timeout.model.TemplateType
import mapper.presentation.InternetServicePresentationMapper
import devicestatus.model.TemplateUiModel

class TemplateTypeMapper : InternetServicePresentationMapper<TemplateType, TemplateUiModel>() {
    override fun map(input: TemplateType): TemplateUiModel {
        // Exhaustive without else, so a new template type fails to compile until it is mapped.
        return when (input) {
            TemplateType.Type0 -> TemplateUiModel.Type0
            TemplateType.Type1 -> TemplateUiModel.Type1
            TemplateType.Type2 -> TemplateUiModel.Type2
            TemplateType.Type3 -> TemplateUiModel.Type3
            TemplateType.Type4 -> TemplateUiModel.Type4
            TemplateType.Type5 -> TemplateUiModel.Type5
            TemplateType.Type6 -> TemplateUiModel.Type6
            TemplateType.Type7 -> TemplateUiModel.Type7
        }
    }

}
