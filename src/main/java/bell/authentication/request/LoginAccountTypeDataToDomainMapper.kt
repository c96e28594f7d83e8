/*
 * Translates each login account type data model into its domain LoginAccountType, one case to one
 * case.
 */
package bell.authentication.request

import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel
import domainmapper.DomainMapper
import partner.domain.LoginAccountType

class LoginAccountTypeDataToDomainMapper : DomainMapper<LoginAccountTypeDataModel, LoginAccountType>() {
    override fun mapInternal(input: LoginAccountTypeDataModel): LoginAccountType {
        // Each of the five data variants has its own domain case, and
        // LoginAccountTypeDomainToDataMapper reverses this mapping. ResidentialRegionalAccountType
        // becomes ResidentialManitoba, the only pair whose names differ.
        return when (input) {
            LoginAccountTypeDataModel.AtlanticAccountType -> LoginAccountType.Atlantic
            LoginAccountTypeDataModel.SmallBusinessCentralAccountType -> LoginAccountType.SmallBusinessCentral
            LoginAccountTypeDataModel.ResidentialCentralAccountType -> LoginAccountType.ResidentialCentral
            LoginAccountTypeDataModel.ResidentialCentralAlternateAccountType -> LoginAccountType.ResidentialCentralAlternate
            LoginAccountTypeDataModel.ResidentialRegionalAccountType -> LoginAccountType.ResidentialManitoba
        }
    }
}
