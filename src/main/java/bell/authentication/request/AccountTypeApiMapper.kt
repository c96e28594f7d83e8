/*
 * Converts a login account type data model into the API account type sent with requests, folding
 * five data variants into three API values.
 */
package bell.authentication.request

import com.galdenix.partner.bell.data.authentication.remote.model.BellAccountTypeApiModel
import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel
import io.reactivex.DataToApiMapper

class AccountTypeApiMapper : DataToApiMapper<
    LoginAccountTypeDataModel,
    BellAccountTypeApiModel
    >() {
    override fun mapInternal(input: LoginAccountTypeDataModel): BellAccountTypeApiModel {
        // The when has no else, so it compiles only while it covers every data variant. For
        // example, ResidentialCentralAlternateAccountType maps to RESIDENTIAL and
        // ResidentialRegionalAccountType maps to MANITOBA.
        return when (input) {
            LoginAccountTypeDataModel.SmallBusinessCentralAccountType -> {
                BellAccountTypeApiModel.BUSINESS
            }
            LoginAccountTypeDataModel.ResidentialRegionalAccountType -> {
                BellAccountTypeApiModel.MANITOBA
            }
            LoginAccountTypeDataModel.AtlanticAccountType,
            LoginAccountTypeDataModel.ResidentialCentralAlternateAccountType,
            LoginAccountTypeDataModel.ResidentialCentralAccountType -> {
                BellAccountTypeApiModel.RESIDENTIAL
            }
        }
    }
}
