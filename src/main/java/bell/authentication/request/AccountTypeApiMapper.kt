package bell.authentication.request

import com.galdenix.partner.bell.data.authentication.remote.model.BellAccountTypeApiModel
import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel
import io.reactivex.a_2

class AccountTypeApiMapper : a_2<
    LoginAccountTypeDataModel,
    BellAccountTypeApiModel
    >() {
    override fun e(input: LoginAccountTypeDataModel): BellAccountTypeApiModel {
        // Only business and Manitoba get their own API type; Atlantic and both central residential
        // types go as RESIDENTIAL.
        return when (input) {
            LoginAccountTypeDataModel.SmallBusinessCentralAccountType -> {
                BellAccountTypeApiModel.BUSINESS
            }
            LoginAccountTypeDataModel.ResidentialRegionalAccountType -> {
                BellAccountTypeApiModel.MANITOBA
            }
            // Atlantic counts as residential here, while LoginOrganizationMapper sends it to
            // BELL_ALIANT.
            LoginAccountTypeDataModel.AtlanticAccountType,
            LoginAccountTypeDataModel.ResidentialCentralAlternateAccountType,
            LoginAccountTypeDataModel.ResidentialCentralAccountType -> {
                BellAccountTypeApiModel.RESIDENTIAL
            }
        }
    }
}
