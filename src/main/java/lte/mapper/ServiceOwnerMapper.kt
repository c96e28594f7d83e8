/*
 * Maps the enablement response's service owner field to ServiceOwnerState, with a null owner
 * standing for None.
 */
package lte.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.lte.remote.model.LteEnablementStateApiModel
import domain.ServiceOwnerState

class ServiceOwnerMapper : ApiToDataMapper<LteEnablementStateApiModel, ServiceOwnerState>() {

    override fun mapInternal(from: LteEnablementStateApiModel): ServiceOwnerState = with(from) {
        when (serviceOwner) {
            // LteServiceStateMapper turns None into Unknown before it looks at any other input.
            null -> {
                ServiceOwnerState.None
            }
            // CSP_CUSTOMER maps to Csp, not to Customer, despite the shared word.
            LteEnablementStateApiModel.ServiceOwner.CSP_CUSTOMER -> {
                ServiceOwnerState.Csp
            }
            LteEnablementStateApiModel.ServiceOwner.CUSTOMER -> {
                ServiceOwnerState.Customer
            }
        }
    }
}
