package utils

import analytics.AnalyticsManager
import io.reactivex.Completable

/** Analytics steps that the debug settings run: a remote-config refresh and a partner change. */
object AnalyticsUtils {

    /** Reports that the remote configuration is fetched anew; completes once reported. */
    fun refreshRemoteConfig(analyticsManager: AnalyticsManager): Completable =
        Completable.fromAction { analyticsManager.track("remote_config_refresh") }

    /** Reports the partner that the analytics now count under; completes once reported. */
    fun updatePartner(analyticsManager: AnalyticsManager, partnerId: String): Completable =
        Completable.fromAction { analyticsManager.track("partner_update", mapOf("partnerId" to partnerId)) }
}
