/*
 * Turns a location profile type into the login input a deep link source offers. Small-business
 * profiles get the generic input. Residential profiles get username and password with a choice of
 * five account types, kept in the listed order.
 */
package app.profiletype

import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel
import launch.DeepLinkSource
import launch.LoginInputType

internal class ProfileTypeOptions(
    profileTypeDataModel: ProfileTypeDataModel
) : DeepLinkSource() {
    /**
     * Always a one-element list, because there is a single input type per profile type.
     */
    override val profileTypes = listOf(
        when (profileTypeDataModel) {
            is ProfileTypeDataModel.SmallBusiness -> LoginInputType.Other
            is ProfileTypeDataModel.Residential -> LoginInputType.UsernameAndPasswordWithAccountTypes(
                listOf(
                    LoginAccountTypeDataModel.ResidentialPrimaryAccountType,
                    LoginAccountTypeDataModel.ResidentialCentralAccountType,
                    LoginAccountTypeDataModel.AtlanticAccountType,
                    LoginAccountTypeDataModel.ResidentialCentralAlternateAccountType,
                    LoginAccountTypeDataModel.SmallBusinessCentralAccountType
                )
            )
        }
    )

    /**
     * The base address is the same for every profile type.
     */
    override val baseUrl = "https://deeplink.example/"
}
