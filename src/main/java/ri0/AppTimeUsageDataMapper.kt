package ri0

import com.galdenix.residential.domain.apptime.model.AppTimeStatsDomainModel
import com.galdenix.residential.domain.apptime.model.ScreenTimeUsageDomainModel

/** A period's app time as the screen lists it: the total and the apps, busiest first. */
data class AppTimeUsageUiModel(val totalTimeSeconds: Long, val apps: List<App>) {
    data class App(val title: String, val timeSeconds: Long)
}

/** The domain's app time as the screen's; app usage that is off gives no apps. */
class AppTimeUsageDataMapper {
    fun map(stats: AppTimeStatsDomainModel): AppTimeUsageUiModel {
        val apps = stats.appStats as? ScreenTimeUsageDomainModel.Enabled
        return AppTimeUsageUiModel(
            apps?.totalTimeSeconds ?: 0,
            apps?.screenTimeUsage.orEmpty().sortedByDescending { it.timeSeconds }.map { AppTimeUsageUiModel.App(it.title, it.timeSeconds) }
        )
    }
}
