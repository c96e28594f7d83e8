package bell.authentication.request

import app.data.serialization.BaseMapperDecoder
import pf.AccountType
import java.util.Locale

/**
 * The id under which the partner's configured link lists hold the link for an account type in a
 * language: the account type's prefix and the language code (e.g. "cr-en"), as [AccountTypeSuffixMapper] makes it.
 */
class JsonLinkRequestDomainToDataMapper(
    private val accountTypeSuffixMapper: AccountTypeSuffixMapper = AccountTypeSuffixMapper()
) : BaseMapperDecoder<JsonLinkRequestDomainToDataMapper.MapperInput, String>() {

    data class MapperInput(val locale: Locale, val accountType: AccountType)

    override fun mapValue(input: MapperInput): String =
        accountTypeSuffixMapper.toData(AccountTypeSuffixMapper.MapperInput(input.locale.language, input.accountType))
}
