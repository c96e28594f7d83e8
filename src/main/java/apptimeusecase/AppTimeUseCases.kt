/*
 * Three background use cases feed the app-time section. One reads the partner's setting from local
 * prefs, and the other two ask the cloud's AppTimeService for a device's on/off state and for its
 * stats. The cloud calls use Retrofit's blocking execute() on a location-scoped service inside
 * executeInBackground. Failures surface as IllegalStateException from check or checkNotNull.
 */
package apptimeusecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.residential.data.apptime.datasource.remote.AppTimeService
import com.galdenix.residential.domain.apptime.model.AppTimeStatsDomainModel
import com.galdenix.residential.domain.apptime.model.ScreenTimeEnabledDomainModel
import com.galdenix.residential.domain.apptime.model.UsagePeriodDomainModel
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import partner.PartnerPrefs

/** Whether the partner offers app time at all. */
class GetIsAppTimeEnabledUseCase(
    private val partnerPrefs: PartnerPrefs,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Boolean =
        partnerPrefs.isAppTimeEnabled()
}

/** Whether screen time (app time) is on for the device with this MAC, from the cloud. */
class GetScreenTimeEnabledForDeviceUseCase(
    private val cloudApiFactory: CloudApiFactory,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<String, ScreenTimeEnabledDomainModel>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope): ScreenTimeEnabledDomainModel {
        val response = cloudApiFactory.createForLocation(AppTimeService::class.java).getDeviceState(request).execute()
        // A response outside 2xx throws, for example with the message "No app time state: HTTP
        // 404".
        check(response.isSuccessful) { "No app time state: HTTP ${response.code()}" }
        // A missing body or a null appTime counts as Disabled, just like an explicit false.
        return if (response.body()?.appTime == true) ScreenTimeEnabledDomainModel.Enabled else ScreenTimeEnabledDomainModel.Disabled
    }
}

/** A device's app time stats of a period, from the cloud. */
class GetAppTimeStatsForDeviceUseCase(
    private val cloudApiFactory: CloudApiFactory,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<GetAppTimeStatsForDeviceUseCase.Params, AppTimeStatsDomainModel>(coroutineContextProvider) {

    data class Params(val deviceId: String, val period: UsagePeriodDomainModel)

    override suspend fun executeInBackground(request: Params, coroutineScope: CoroutineScope): AppTimeStatsDomainModel {
        val response = cloudApiFactory.createForLocation(AppTimeService::class.java)
            .getDeviceStats(request.deviceId, APP_LIMIT).execute()
        /**
         * Only a missing body throws here. Retrofit leaves body() null on an unsuccessful
         * response, so such a response lands here with its code in the message.
         */
        val stats = checkNotNull(response.body()) { "No app time stats: HTTP ${response.code()}" }
        /**
         * Any period other than DAILY takes the weekly stats.
         */
        val period = if (request.period == UsagePeriodDomainModel.DAILY) stats.daily else stats.weekly
        /**
         * The conversion from minutes to seconds happens in the mapper, not here.
         */
        return apptimemapper.AppTimeStatsApiToDomainMapper.toDomain(period)
    }

    private companion object {
        /**
         * Passed as the second argument of getDeviceStats on every stats request.
         */
        const val APP_LIMIT = 5
    }
}
