/*
 * Maps the summary data model onto DorviRenSummaryDomainModel, turning Enabled into Enabled and
 * Disabled into Disabled.
 */
package app.mapping2

import domain.DorviRenSummaryDomainModel
import domainmapper.DomainMapper
import remote.MotionDevicesSummaryDataModel

class DorviRenSummaryDataToDomainMapper :
    DomainMapper<MotionDevicesSummaryDataModel, DorviRenSummaryDomainModel>() {

    override fun mapInternal(input: MotionDevicesSummaryDataModel): DorviRenSummaryDomainModel {
        // The when has no else branch, so it must cover every input variant. A new variant stops
        // compilation until a branch is added here.
        return when (input) {
            is MotionDevicesSummaryDataModel.Enabled -> DorviRenSummaryDomainModel.Enabled
            is MotionDevicesSummaryDataModel.Disabled -> DorviRenSummaryDomainModel.Disabled
        }
    }
}
