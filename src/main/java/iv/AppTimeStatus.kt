package iv

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.residential.data.apptime.datasource.remote.AppTimeService
import com.galdenix.residential.domain.apptime.model.AppTimeStatsDomainModel
import com.galdenix.residential.domain.apptime.model.ScreenTimeUsageDetailsDomainModel
import com.galdenix.residential.domain.apptime.model.ScreenTimeUsageDomainModel
import com.galdenix.residential.domain.apptime.model.UsagePeriodDomainModel
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import partner.PartnerPrefs

/** The person ([id]) whose app time is asked for, and the [period] of the stats. */
data class AppTimeStatusParams(val id: String, val period: UsagePeriodDomainModel)

/** Where a person's app time stands. */
sealed class AppTimeStatusState {
    object Loading : AppTimeStatusState()
    object Refreshing : AppTimeStatusState()

    /** The partner offers no app time. */
    object Unsupported : AppTimeStatusState()

    /** The stats; their app usage is Disabled while app time is off for the person. */
    data class Success(val stats: AppTimeStatsDomainModel) : AppTimeStatusState()
    data class Failed(val error: Throwable) : AppTimeStatusState()
}

/**
 * A person's app time from the cloud: whether it is on for the person, and if so the stats of the
 * asked period (the five busiest apps). A failed call is the Failed state, not an error.
 */
class AppTimeStatusUseCase(
    private val partnerPrefs: PartnerPrefs,
    private val cloudApiFactory: CloudApiFactory,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<AppTimeStatusParams, AppTimeStatusState>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: AppTimeStatusParams, coroutineScope: CoroutineScope): AppTimeStatusState {
        if (!partnerPrefs.isAppTimeEnabled()) return AppTimeStatusState.Unsupported
        return try {
            val service = cloudApiFactory.createForLocation(AppTimeService::class.java)
            val state = service.getPersonState(request.id).execute()
            check(state.isSuccessful) { "No app time state: HTTP ${state.code()}" }
            if (state.body()?.appTime != true) {
                return AppTimeStatusState.Success(
                    AppTimeStatsDomainModel(ScreenTimeUsageDomainModel.Disabled, ScreenTimeUsageDomainModel.Disabled)
                )
            }
            val response = service.getPersonStats(request.id, APP_LIMIT).execute()
            val stats = checkNotNull(response.body()) { "No app time stats: HTTP ${response.code()}" }
            val period = if (request.period == UsagePeriodDomainModel.DAILY) stats.daily else stats.weekly
            val total = period.totalOnlineMinutes * SECONDS_PER_MINUTE
            AppTimeStatusState.Success(
                AppTimeStatsDomainModel(
                    ScreenTimeUsageDomainModel.EnabledAppUsage(total, period.apps.map {
                        ScreenTimeUsageDetailsDomainModel.App(
                            it.appName, it.onlineMinutes * SECONDS_PER_MINUTE, it.category.orEmpty(), it.iconURL.orEmpty()
                        )
                    }),
                    ScreenTimeUsageDomainModel.EnabledCategoryUsage(total, period.categories.map {
                        ScreenTimeUsageDetailsDomainModel.Category(it.category, it.onlineMinutes * SECONDS_PER_MINUTE)
                    })
                )
            )
        } catch (error: Exception) {
            AppTimeStatusState.Failed(error)
        }
    }

    private companion object {
        const val APP_LIMIT = 5
        const val SECONDS_PER_MINUTE = 60L
    }
}
