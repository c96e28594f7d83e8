/*
 * Reports a partner id as a session analytics property and logs it with the value stored under
 * PersistenceKeys.PartnerId. It then asks the cloud configuration refresher to refresh when the
 * two differ or either one is empty. The stored value is read here but never written.
 */
package cloudconfig

import logging.Logger
import sessionanalytics.SessionProperties
import com.galdenix.common.analytics.globalAnalyticsReporter
import persistence.PersistenceKeys
import persistence.PrimitivePersistenceAccessor
import cloudconfiguration.CloudConfigurationRefresher
import partnerid.PartnerIdTrackingEvents

class PartnerIdTracker(
    val cloudConfigurationRefresher: CloudConfigurationRefresher,
    val primitivePersistenceAccessor: PrimitivePersistenceAccessor,
    private val logger: Logger,
) {
    fun trackPartnerId(partnerId: String) {
        globalAnalyticsReporter()
            .report(
                SessionProperties(
                    "partner_id" to partnerId,
                )
            )

        val prev = primitivePersistenceAccessor.get(key = PersistenceKeys.PartnerId)

        logger log PartnerIdTrackingEvents.PartnerIdTracked(
            partnerId = partnerId,
            prevPartnerId = prev.toString(),
        )

        // Refresh unless the partner id is known and unchanged.
        if (partnerId.isEmpty() ||
            partnerId != prev.toString() ||
            prev.toString().isEmpty()
        ) {
            // Example: partner id "a" with stored "a" skips the refresh, "b" with stored "a"
            // refreshes, and an empty partner id always refreshes.
            cloudConfigurationRefresher.refresh()
        }
    }
}
