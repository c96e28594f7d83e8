/*
 * Converts QuarantineStatusDataModel into the domain QuarantineStatusModel case for case, keeping
 * the names and copying the QuarantinedUntil end time unchanged.
 */
package app.devicemapping

import com.galdenix.wifi.data.device.model.QuarantineStatusDataModel
import devicedomain.QuarantineStatusModel
import domainmapper.DomainModelMapper

class QuarantineStatusDataToApiMapper : DomainModelMapper<QuarantineStatusDataModel, QuarantineStatusModel>() {
    /**
     * The when is an expression, so every data case needs a branch; Quarantined and Unquarantined
     * are matched by equality rather than an is check.
     */
    override fun mapInternal(input: QuarantineStatusDataModel): QuarantineStatusModel =
        when (input) {
            is QuarantineStatusDataModel.QuarantinedUntil -> {
                QuarantineStatusModel.QuarantinedUntil(input.endTime)
            }
            QuarantineStatusDataModel.Quarantined -> {
                QuarantineStatusModel.Quarantined
            }
            QuarantineStatusDataModel.Unquarantined -> {
                QuarantineStatusModel.Unquarantined
            }
        }
}
