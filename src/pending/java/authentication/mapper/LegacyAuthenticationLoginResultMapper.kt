/*
 * Reduces an AuthenticationTypeModel to one of three LegacyAuthenticationLoginResult outcomes, and
 * hands each login type's conversion to the injected type mapper.
 */
package authentication.mapper

import android.support.v4.media.ApiToDataMapper
import authenticationdata.LegacyAuthenticationLoginResult
import com.galdenix.authentication.datasource.model.AuthenticationTypeModel

class LegacyAuthenticationLoginResultMapper(
    private val legacyAuthenticationLoginTypeApiToDataMapper: LegacyAuthenticationLoginTypeApiToDataMapper
) : ApiToDataMapper<AuthenticationTypeModel, LegacyAuthenticationLoginResult>() {

    override fun mapInternal(input: AuthenticationTypeModel): LegacyAuthenticationLoginResult =
        when {
            // Order matters: an error wins even when login types are also present, and an empty
            // type list with no error gives None.
            input.error != null -> LegacyAuthenticationLoginResult.Error
            input.loginTypes.isNotEmpty() -> LegacyAuthenticationLoginResult.Types(
                types = input.loginTypes.map {
                    legacyAuthenticationLoginTypeApiToDataMapper.toData(it.type)
                }
            )
            else -> LegacyAuthenticationLoginResult.None
        }

}
