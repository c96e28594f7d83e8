/*
 * Maps a domain LoginAccountType back to its data model, the inverse of
 * LoginAccountTypeDataToDomainMapper. LoginAuthenticationDomainToDataMapper calls it through
 * toData to fill a sign-in request's account type.
 */
package bell.authentication.request

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel
import partner.domain.LoginAccountType

class LoginAccountTypeDomainToDataMapper : BaseMapperDecoder<
    LoginAccountType,
    LoginAccountTypeDataModel
    >() {
    override fun mapValue(input: LoginAccountType): LoginAccountTypeDataModel {
        // The domain cases are matched by type with is checks. Because there is no else, a new
        // domain case must also be added here, just as ResidentialManitoba goes to
        // ResidentialRegionalAccountType.
        return when (input) {
            is LoginAccountType.Atlantic -> LoginAccountTypeDataModel.AtlanticAccountType
            is LoginAccountType.SmallBusinessCentral -> LoginAccountTypeDataModel.SmallBusinessCentralAccountType
            is LoginAccountType.ResidentialCentral -> LoginAccountTypeDataModel.ResidentialCentralAccountType
            is LoginAccountType.ResidentialCentralAlternate -> LoginAccountTypeDataModel.ResidentialCentralAlternateAccountType
            is LoginAccountType.ResidentialManitoba -> LoginAccountTypeDataModel.ResidentialRegionalAccountType
        }
    }
}
