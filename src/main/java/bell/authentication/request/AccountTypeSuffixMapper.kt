/*
 * Builds a suffix string from a login account type and a language code by joining a short account
 * code and the language with a hyphen.
 */
package bell.authentication.request

import app.data.serialization.BaseMapperDecoder
import partner.domain.LoginAccountType

class AccountTypeSuffixMapper : BaseMapperDecoder<
    AccountTypeSuffixMapper.MapperInput,
    String
    >() {
    data class MapperInput(
        val languageCode: String,
        val accountType: LoginAccountType
    )

    override fun mapValue(input: MapperInput): String {
        return input.run {
            // Both central residential variants share the cr code. With languageCode fr and
            // ResidentialManitoba, the result is mts-fr.
            when (accountType) {
                is LoginAccountType.Atlantic -> appendLanguageCode("atl")
                is LoginAccountType.SmallBusinessCentral -> appendLanguageCode("smb")
                is LoginAccountType.ResidentialManitoba -> appendLanguageCode("mts")
                is LoginAccountType.ResidentialCentral, is LoginAccountType.ResidentialCentralAlternate -> appendLanguageCode("cr")
            }
        }
    }

    // Declared on MapperInput so the same input's languageCode is read inside the run block.
    private fun MapperInput.appendLanguageCode(value: String) = "$value-$languageCode"
}
