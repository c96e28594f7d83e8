/*
 * Chooses the login organization sent to the API from a login account type data model.
 */
package bell.authentication.request

import com.galdenix.partner.bell.data.authentication.model.BellLoginOrganizationsApiModel
import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel
import io.reactivex.DataToApiMapper

class LoginOrganizationMapper : DataToApiMapper<
    LoginAccountTypeDataModel,
    BellLoginOrganizationsApiModel
    >() {
    override fun mapInternal(input: LoginAccountTypeDataModel): BellLoginOrganizationsApiModel {
        // Only AtlanticAccountType maps to BELL_ALIANT, and the other four types, including
        // ResidentialRegionalAccountType, map to BELL. With no else branch, any new data variant
        // must be placed here explicitly.
        return when (input) {
            LoginAccountTypeDataModel.AtlanticAccountType -> {
                BellLoginOrganizationsApiModel.BELL_ALIANT
            }
            LoginAccountTypeDataModel.SmallBusinessCentralAccountType,
            LoginAccountTypeDataModel.ResidentialRegionalAccountType,
            LoginAccountTypeDataModel.ResidentialCentralAccountType,
            LoginAccountTypeDataModel.ResidentialCentralAlternateAccountType -> {
                BellLoginOrganizationsApiModel.BELL
            }
        }
    }
}
