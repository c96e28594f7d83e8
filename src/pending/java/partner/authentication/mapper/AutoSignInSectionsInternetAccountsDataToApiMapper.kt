package partner.authentication.mapper

import com.galdenix.partner.bell.data.authentication.remote.model.BellExchangeTokenRequestApiModel as ExchangeTokenRequestApiModel
import io.reactivex.a_2
import partner.account.model.AutoSignInAccountsDataModel

class AutoSignInSectionsInternetAccountsDataToApiMapper(private val bellAutoSignInSectionsInternetAccountsDataToApiMapper: AutoSignInSectionsDataToApiMapper) : a_2<AutoSignInAccountsDataModel, ExchangeTokenRequestApiModel>() {
    override fun e(input: AutoSignInAccountsDataModel): ExchangeTokenRequestApiModel {
        // The whole input goes to selectedSection, and its validationToken is also copied to the
        // top level. broadbandEnhanced is always true.
        return ExchangeTokenRequestApiModel(
            selectedSection = bellAutoSignInSectionsInternetAccountsDataToApiMapper.g(input),
            validationToken = input.validationToken,
            broadbandEnhanced = true
        )
    }
}
