/*
 * Checks location control mode through the API-to-data and data-to-domain mappers, and two values
 * through the reverse domain-to-data mapper.
 */
package app.location.mapping2

import com.galdenix.wifi.data.location.LocationControlApiModel
import com.galdenix.wifi.data.location.LocationControlApiModel.LocationControlModeApiModel
import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel
import org.junit.Assert.assertEquals
import org.junit.Test

class LocationControlModeMappersTest {

    private val apiToData = LocationControlModeApiToDataMapper()
    private val dataToDomain = LocationControlModeDataToDomainMapper()
    private val domainToData = LocationControlModeDomainToDataMapper()

    @Test
    fun theCloudsModeReachesTheDomainUnchanged() {
        // Every API mode is tried but only enum names are compared, so each mode needs a domain
        // constant with the same name.
        for (mode in LocationControlModeApiModel.values()) {
            val domain = dataToDomain.map(apiToData.toData(LocationControlApiModel(mode)))
            assertEquals(mode.name, domain.name)
        }
    }

    /**
     * REDUCED and BATTERY are checked by value on the way back, where a swap between the two would
     * go unnoticed by the name-only loop above.
     */
    @Test
    fun reducedAndBatteryAreNotSwappedOnTheWayBack() {
        assertEquals(LocationControlModeDataModel.REDUCED, domainToData.toData(LocationControlModeDomainModel.REDUCED))
        assertEquals(LocationControlModeDataModel.BATTERY, domainToData.toData(LocationControlModeDomainModel.BATTERY))
    }
}
