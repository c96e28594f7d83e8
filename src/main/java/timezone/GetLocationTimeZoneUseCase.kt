package timezone

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import geoip.GeoIpRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.TimeZone

/**
 * The time zone code of the current location, as the cloud places it; a location not placed yet
 * takes the phone's own time zone.
 */
class GetLocationTimeZoneUseCase(
    private val geoIpRepository: GeoIpRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, String>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): String =
        geoIpRepository.getTimeZone() ?: TimeZone.currentSystemDefault().id
}
