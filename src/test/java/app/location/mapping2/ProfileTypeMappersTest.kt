/*
 * Checks that every ProfileTypeApiModel survives the full chain from API to data to domain and
 * back to data and API, so no step may merge or swap values.
 */
package app.location.mapping2

import com.galdenix.common.data.location.model.ProfileTypeApiModel
import org.junit.Assert.assertEquals
import org.junit.Test

class ProfileTypeMappersTest {

    @Test
    fun aProfileTypeGoesToTheDomainAndBackToTheCloudUnchanged() {
        val toData = ProfileTypeApiToDataMapper()
        val toDomain = ProfileTypeDataToDomainMapper()
        val backToData = ProfileTypeDomainToDataMapper()
        val toApi = ProfileTypeDataToApiMapper()
        for (profile in ProfileTypeApiModel.values()) {
            assertEquals(profile, toApi.map(backToData.toData(toDomain.map(toData.toData(profile)))))
        }
    }
}
