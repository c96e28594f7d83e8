/*
 * Checks the account-type mappers used at partner sign-in. Each domain LoginAccountType makes a
 * round trip to the data model and back. AccountTypeSuffixMapper then joins its suffix and the
 * language with a hyphen. LoginInputAccountTypeMapper lists the types for an account-type input,
 * gives Default for Other and refuses Google with DomainMapperException.
 */
package bell.authentication.request

import com.galdenix.common.domain.mapper.DomainMapperException
import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel
import launch.LoginInputType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import partner.domain.LoginAccountType

/** The sign-in page suffix of each account type read back from the data layer, with the language. */
class AccountTypeSuffixMapperTest {

    @Test
    fun eachDataTypeGetsItsSuffix() {
        val toDomain = LoginAccountTypeDataToDomainMapper()
        val toData = LoginAccountTypeDomainToDataMapper()
        val suffix = AccountTypeSuffixMapper()
        val types = listOf(
            LoginAccountType.Atlantic,
            LoginAccountType.SmallBusinessCentral,
            LoginAccountType.ResidentialCentral,
            LoginAccountType.ResidentialCentralAlternate,
            LoginAccountType.ResidentialManitoba,
        )
        // Both residential central types yield "cr", so the suffix is the same even if the round
        // trip does not keep them apart.
        assertEquals(
            listOf("atl-fr", "smb-fr", "cr-fr", "cr-fr", "mts-fr"),
            types.map { suffix.toData(AccountTypeSuffixMapper.MapperInput("fr", toDomain.map(toData.toData(it)))) }
        )
    }

    @Test
    fun accountTypeInputGivesItsTypesAndOtherInputsAreRefused() {
        val mapper = LoginInputAccountTypeMapper(LoginAccountTypeDataToDomainMapper())
        // ResidentialRegionalAccountType comes out as ResidentialManitoba, so the data-to-domain
        // mapper renames it.
        assertEquals(
            partner.domain.LoginOptions.WithAccountTypes(
                listOf(LoginAccountType.Atlantic, LoginAccountType.ResidentialManitoba)
            ),
            mapper.map(
                LoginInputType.UsernameAndPasswordWithAccountTypes(
                    listOf(
                        LoginAccountTypeDataModel.AtlanticAccountType,
                        LoginAccountTypeDataModel.ResidentialRegionalAccountType
                    )
                )
            )
        )
        assertEquals(partner.domain.LoginOptions.Default, mapper.map(LoginInputType.Other))
        assertThrows(DomainMapperException::class.java) { mapper.map(LoginInputType.Google) }
    }
}
