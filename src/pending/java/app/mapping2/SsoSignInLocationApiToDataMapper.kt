/*
 * Copies one SSO sign-in location from API to data form. The id and model pass through, and a null
 * modelDisplay becomes an empty string, so this mapper never puts null there.
 */
package app.mapping2

import android.support.v4.media.ApiToDataMapper
import model.SsoSignInLocationApiModel
import model.SsoSignInLocationDataModel

class SsoSignInLocationApiToDataMapper :
    ApiToDataMapper<SsoSignInLocationApiModel, SsoSignInLocationDataModel>() {
    override fun mapInternal(input: SsoSignInLocationApiModel): SsoSignInLocationDataModel {
        return SsoSignInLocationDataModel(
            id = input.id,
            model = input.model,
            modelDisplay = input.modelDisplay ?: ""
        )
    }
}
