/*
 * Derives partner identity from the current location and passes it on to persistence, cloud
 * configuration and analytics. One suspend call refreshes location state and reads a single
 * location. It hands the partner id to the tracker, then compares the Uprise and Flex flags with
 * their stored values. Finally it saves the partner id and refreshes location capabilities.
 */
package com.galdenix.wifi.data.partner

import analyticsevents.SessionProperties
import cloudconfig.PartnerIdTracker
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.wifi.data.location.model.LocationDataModel
import commonutils.toSafeBoolean
import kotlinx.coroutines.flow.firstOrNull
import locationcapabilities.LocationCapabilitiesSource
import locationcontrol.LocationControlStore
import partnerdomain.PartnerRepository
import persistence.PrimitiveKeys
import persistence.PrimitivePersistenceAccessor
import persistence.PrimitiveStringKeys

internal class PartnerDataRepository(
    private val partnerCloudConfigurationRefresherDataSource: PartnerIdTracker,
    private val currentLocationSource: LocationControlStore,
    private val locationCapabilitiesSource: LocationCapabilitiesSource,
    private val primitivePersistenceAccessor: PrimitivePersistenceAccessor
) : PartnerRepository {

    override suspend fun identifyPartner() {
        currentLocationSource.refreshState()
        // Only the first emission is read. An empty flow gives null, so an empty partner id is
        // tracked and no partner id is stored further down. An emission of another type fails the
        // cast.
        val location = currentLocationSource.fetchLocation().firstOrNull() as LocationDataModel?
        partnerCloudConfigurationRefresherDataSource.trackPartnerId(location?.partnerId.orEmpty())

        // Each flag is stored and the cloud configuration refreshed only when the value changed.
        val isUprise = location?.isUprise.toSafeBoolean()
        val isUpriseCurrent =
            partnerCloudConfigurationRefresherDataSource.primitivePersistenceAccessor.getFlag(PrimitiveKeys.Uprise)
        // Reported on every call, whether or not the stored flag differs.
        globalAnalyticsReporter().report(SessionProperties("is_uprise" to isUprise))
        if (isUpriseCurrent != isUprise) {
            partnerCloudConfigurationRefresherDataSource.primitivePersistenceAccessor.setFlag(PrimitiveKeys.Uprise, isUprise)
            partnerCloudConfigurationRefresherDataSource.cloudConfigurationRefresher.refresh()
        }

        val isFlex = location?.isFlex.toSafeBoolean()
        val isFlexCurrent =
            partnerCloudConfigurationRefresherDataSource.primitivePersistenceAccessor.getFlag(PrimitiveKeys.Flex)
        globalAnalyticsReporter().report(SessionProperties("is_Flex" to isFlex))
        // If both Uprise and Flex change in one call, the cloud configuration is refreshed twice,
        // once per flag.
        if (isFlexCurrent != isFlex) {
            partnerCloudConfigurationRefresherDataSource.primitivePersistenceAccessor.setFlag(PrimitiveKeys.Flex, isFlex)
            partnerCloudConfigurationRefresherDataSource.cloudConfigurationRefresher.refresh()
        }
        // A null partner id leaves any earlier stored value in place.
        location?.partnerId?.let {
            primitivePersistenceAccessor.putString(PrimitiveStringKeys.PartnerId, it)
        }
        // Runs last, after the flags and the partner id have been stored.
        locationCapabilitiesSource.refreshState()
    }
}
