/*
 * Wraps a LocationRepository so that authenticated-location lookups can be answered from locally
 * stored partner accounts, while every other operation goes straight to the wrapped repository. A
 * lookup first asks the partner-account source whether any accounts exist, then scans them for a
 * matching location id, and reads the partner tag from the token source only when a match is
 * found. The class keeps no state of its own, so each result reflects what the two local sources
 * and the wrapped repository hold at call time.
 */
package app.location3

import authentication.AuthenticationToken
import authenticationtoken.AuthenticationTokenLocalSource
import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel
import locationmodel.AuthenticatedLocation
import locationmodel.LocationDomainModel
import locationmodel.LocationUpdate
import locationrepository.LocationRepository
import partneraccount.PartnerAccountsLocalSource
import resource.Resource

/**
 * Location repository that builds authenticated locations from stored partner accounts when any
 * exist; every other call is passed to defaultLocationRepository.
 */
class CachedLocationRepository(
    private val defaultLocationRepository: LocationRepository,
    private val authenticationTokenLocalSource: AuthenticationTokenLocalSource,
    private val partnerAccountsLocalSource: PartnerAccountsLocalSource
) : LocationRepository {

    // Locally stored partner accounts take precedence over the default repository.
    override suspend fun getAuthenticatedLocation(locationId: String): AuthenticatedLocation =
        if (partnerAccountsLocalSource.hasAccounts()) {
            // When no stored account matches locationId, the default repository is consulted
            // for this call.
            val account = partnerAccountsLocalSource.getAccounts().firstOrNull { account ->
                account.locationId == locationId
            }
            // run makes the matched account the receiver, so accessToken and customerId come from
            // that account, with customerId used as the name and a fixed single-entry scope list.
            account?.run {
                AuthenticatedLocation(
                    accessToken = accessToken,
                    name = customerId,
                    partnerTag = authenticationTokenLocalSource.getPartnerTag(),
                    scopes = listOf("ipAuto:true")
                )
            } ?: defaultLocationRepository.getAuthenticatedLocation(locationId)
        } else {
            // Reached only when no partner accounts are stored.
            defaultLocationRepository.getAuthenticatedLocation(locationId)
        }

    /**
     * Only the default repository is cleared, so stored partner accounts survive and keep taking
     * precedence in getAuthenticatedLocation afterwards.
     */
    override suspend fun clearLocations() =
        defaultLocationRepository.clearLocations()

    override suspend fun getLocation(): LocationDomainModel? =
        defaultLocationRepository.getLocation()

    /**
     * Partner accounts are not consulted here, so this may report false while
     * getAuthenticatedLocation still succeeds from a stored account.
     */
    override suspend fun hasLocation(): Boolean =
        defaultLocationRepository.hasLocation()

    override suspend fun getLocationId(): String? =
        defaultLocationRepository.getLocationId()

    /**
     * The token goes only to the default repository and is not used on the partner-account path.
     */
    override suspend fun saveAuthenticationToken(token: AuthenticationToken) =
        defaultLocationRepository.saveAuthenticationToken(token)

    override suspend fun isAuthenticationTokenAvailable(): Boolean =
        defaultLocationRepository.isAuthenticationTokenAvailable()

    override suspend fun getLocationControlMode(): LocationControlModeDomainModel =
        defaultLocationRepository.getLocationControlMode()

    override suspend fun updateLocation(updatedLocation: LocationUpdate): LocationDomainModel =
        defaultLocationRepository.updateLocation(updatedLocation)

    override suspend fun getLocations(): Resource<LocationDomainModel> =
        defaultLocationRepository.getLocations()
}
