/*
 * Converts a device's timeout state into its UI form, case by case; template types go through the
 * injected TemplateTypeMapper.
 */
package devicestatus

import mapper.presentation.InternetServicePresentationMapper
import timeout.domain.DeviceTimeoutState
import devicestatus.model.DeviceTimeoutStateUiModel
import devicestatus.model.TemplateUiModel

class DeviceTimeoutStateMapper(
    private val deviceTimeoutTemplateDomainToPresentationMapper: TemplateTypeMapper
) : InternetServicePresentationMapper<DeviceTimeoutState, DeviceTimeoutStateUiModel>() {

    override fun map(input: DeviceTimeoutState): DeviceTimeoutStateUiModel {
        // No else branch, so a new timeout state won't compile until it is handled.
        return when (input) {
            is DeviceTimeoutState.WithTemplate -> {
                DeviceTimeoutStateUiModel.WithTemplate(
                    template = DeviceTimeoutStateUiModel.Template(
                        deviceTimeoutTemplate = input.template?.run {
                            deviceTimeoutTemplateDomainToPresentationMapper.toPresentation(templateType) as TemplateUiModel
                        } ?: TemplateUiModel.Type7
                    )
                )
            }
            is DeviceTimeoutState.Timed -> DeviceTimeoutStateUiModel.Timed(endTime = input.endTime)
            is DeviceTimeoutState.Template -> DeviceTimeoutStateUiModel.Template(
                deviceTimeoutTemplate = deviceTimeoutTemplateDomainToPresentationMapper.toPresentation(input.templateType) as TemplateUiModel
            )
            DeviceTimeoutState.None -> DeviceTimeoutStateUiModel.None
        }
    }
}
