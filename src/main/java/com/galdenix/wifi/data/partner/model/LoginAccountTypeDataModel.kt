/*
 * A closed set of login account types, each a serializable singleton tagged with its account name
 * string.
 */
package com.galdenix.wifi.data.partner.model

import kotlinx.serialization.Serializable

@Serializable
sealed class LoginAccountTypeDataModel(
    val accountName: String
) {

    object AtlanticAccountType : LoginAccountTypeDataModel("BellAtlantic")

    object SmallBusinessCentralAccountType : LoginAccountTypeDataModel("BellSmallBusinessCentral")

    object ResidentialCentralAccountType : LoginAccountTypeDataModel("BellResidentialCentral")

    /**
     * Shares its account name with ResidentialCentralAccountType, so accountName alone cannot tell
     * the two apart.
     */
    object ResidentialCentralAlternateAccountType : LoginAccountTypeDataModel("BellResidentialCentral")

    object ResidentialRegionalAccountType : LoginAccountTypeDataModel("BellResidentialMTS")
}
