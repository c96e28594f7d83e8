/*
 * Round-trips location values through each data-to-persistence mapper and its persistence-to-data
 * partner, expecting the original value back.
 */
package app.location.mapping2

import com.galdenix.common.data.location.model.ProfileTypeDataModel
import com.galdenix.wifi.data.location.OnboardingStatusDataModel
import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import org.junit.Assert.assertEquals
import org.junit.Test

class LocationPersistenceMappersTest {

    @Test
    fun storedValuesReadBackAsWritten() {
        // Only Auto and SmallBusiness are tried among profile types; every service level status is
        // tried, and onboarding status only as Unknown.
        val profileTypes = listOf(ProfileTypeDataModel.Auto, ProfileTypeDataModel.SmallBusiness)
        profileTypes.forEach {
            assertEquals(it, ProfileTypePersistenceToDataMapper().map(ProfileTypeDataToPersistenceMapper().toPersistence(it)))
        }
        ServiceLevelStatusDataModel.values().forEach {
            assertEquals(it, ServiceLevelStatusPersistenceToDataMapper().toData(ServiceLevelStatusDataToPersistenceMapper().toPersistence(it)))
        }
        val unknown = OnboardingStatusDataModel.Unknown
        assertEquals(unknown, OnboardingStatusPersistenceToDataMapper().map(OnboardingStatusDataToPersistenceMapper().toPersistence(unknown)))
    }
}
