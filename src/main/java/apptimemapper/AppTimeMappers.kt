/*
 * Converts app time in two steps. First the cloud's per-period minutes become domain seconds for
 * apps and for categories. Then the domain's app usage becomes the screen model, sorted by time,
 * and only the app stats are read in that step.
 */
package apptimemapper

import appstats.AppStatsModel
import com.galdenix.residential.data.apptime.model.AppTimeStatsPeriodApiModel
import com.galdenix.residential.domain.apptime.model.AppTimeStatsDomainModel
import com.galdenix.residential.domain.apptime.model.ScreenTimeUsageDetailsDomainModel
import com.galdenix.residential.domain.apptime.model.ScreenTimeUsageDomainModel

/** The cloud's app time of a period as the domain's app and category usage. */
object AppTimeStatsApiToDomainMapper {
    fun toDomain(period: AppTimeStatsPeriodApiModel): AppTimeStatsDomainModel {
        // Minutes become seconds, so 95 online minutes give a total of 5700, and each app and
        // category is multiplied by 60 the same way.
        val total = period.totalOnlineMinutes * 60
        // Apps and categories carry the same total, and a missing app category or icon URL becomes
        // an empty string.
        return AppTimeStatsDomainModel(
            appStats = ScreenTimeUsageDomainModel.EnabledAppUsage(
                total,
                period.apps.map { ScreenTimeUsageDetailsDomainModel.App(it.appName, it.onlineMinutes * 60, it.category.orEmpty(), it.iconURL.orEmpty()) }
            ),
            categoryStats = ScreenTimeUsageDomainModel.EnabledCategoryUsage(
                total,
                period.categories.map { ScreenTimeUsageDetailsDomainModel.Category(it.category, it.onlineMinutes * 60) }
            )
        )
    }
}

/** The domain's app time as the screen's: the apps' usage, busiest first. */
class AppTimeUsageDataMapper {
    fun toPresentation(stats: AppTimeStatsDomainModel): AppStatsModel {
        // App stats that are not of the Enabled kind give a total of 0 and an empty list.
        val apps = stats.appStats as? ScreenTimeUsageDomainModel.Enabled
        // Apps of 300 s, 1200 s and 60 s come out in the order 1200, 300, 60.
        return AppStatsModel(
            totalTimeSeconds = apps?.totalTimeSeconds ?: 0,
            appUsages = apps?.screenTimeUsage.orEmpty()
                .sortedByDescending { it.timeSeconds }
                .map { AppStatsModel.AppUsage(it.title, it.timeSeconds) }
        )
    }
}
