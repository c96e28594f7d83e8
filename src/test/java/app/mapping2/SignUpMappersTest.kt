/*
 * Covers two sign-up mappers. The cloud's expiresIn seconds become an absolute expiry in
 * milliseconds. A deep link's profile-type name is matched exactly, including case.
 */
package app.mapping2

import com.galdenix.common.data.location.model.ProfileTypeDataModel
import model.SignUpRequestApiModel
import model.SignUpRequestDataModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SignUpMappersTest {

    @Test
    fun aSignUpRequestExpiresInMillisecondsFromTheCloudsSeconds() {
        val api = SignUpRequestApiModel("Ada", null, SignUpRequestApiModel.User("Lovelace", "acc-1"), expiresIn = 600)

        // The clock is read on both sides of the mapping: 600 seconds must land between before +
        // 600,000 ms and now + 600,000 ms.
        val before = System.currentTimeMillis()
        val data = SignUpRequestDataToApiMapper().toData(api)

        // The expiry is copied from the result, so this equality checks only the other fields.
        assertEquals(SignUpRequestDataModel("Ada", null, "Lovelace", "acc-1", data.expiresAt), data)
        assertTrue(data.expiresAt in before + 600_000..System.currentTimeMillis() + 600_000)
    }

    @Test
    fun theDeepLinksProfileNameIsReadExactly() {
        val mapper = ProfileTypeDeepLinkMapper()

        assertEquals(ProfileTypeDataModel.SmallBusiness, mapper.mapValue("smallbusiness"))
        assertEquals(ProfileTypeDataModel.Auto, mapper.mapValue("auto"))
        // A capitalised name is refused with IllegalArgumentException even though the lower-case
        // one maps.
        assertThrows(IllegalArgumentException::class.java) { mapper.mapValue("Auto") }
    }
}
