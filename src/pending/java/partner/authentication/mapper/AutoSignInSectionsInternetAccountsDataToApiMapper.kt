/*
 * Builds the exchange-token request from the accounts data model. The selected section comes from
 * calling map on the injected sections mapper with the whole input, and the validation token is
 * copied through.
 */
package partner.authentication.mapper

import com.galdenix.partner.bell.data.authentication.remote.model.BellExchangeTokenRequestApiModel as ExchangeTokenRequestApiModel
import io.reactivex.DataToApiMapper
import partner.account.model.AutoSignInAccountsDataModel

class AutoSignInSectionsInternetAccountsDataToApiMapper(private val bellAutoSignInSectionsInternetAccountsDataToApiMapper: AutoSignInSectionsDataToApiMapper) : DataToApiMapper<AutoSignInAccountsDataModel, ExchangeTokenRequestApiModel>() {
    override fun mapInternal(input: AutoSignInAccountsDataModel): ExchangeTokenRequestApiModel {
        // broadbandEnhanced is set to true on every request built here, whatever the input holds.
        return ExchangeTokenRequestApiModel(
            selectedSection = bellAutoSignInSectionsInternetAccountsDataToApiMapper.map(input),
            validationToken = input.validationToken,
            broadbandEnhanced = true
        )
    }
}
