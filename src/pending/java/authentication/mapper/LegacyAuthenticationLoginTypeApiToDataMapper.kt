/*
 * Maps the API login types LOCAL and REMOTE one-to-one onto the data types Local and Remote. The
 * when has no else branch, so a new API value stops compilation here until it gets its own branch.
 */
package authentication.mapper

import android.support.v4.media.ApiToDataMapper
import authenticationdata.LegacyAuthenticationLoginType
import com.galdenix.authentication.datasource.model.LegacyAuthenticationLoginTypeApiModel

class LegacyAuthenticationLoginTypeApiToDataMapper :
    ApiToDataMapper<LegacyAuthenticationLoginTypeApiModel, LegacyAuthenticationLoginType>() {

    override fun mapInternal(input: LegacyAuthenticationLoginTypeApiModel): LegacyAuthenticationLoginType =
        when (input) {
            LegacyAuthenticationLoginTypeApiModel.LOCAL -> LegacyAuthenticationLoginType.Local
            LegacyAuthenticationLoginTypeApiModel.REMOTE -> LegacyAuthenticationLoginType.Remote
        }

}
