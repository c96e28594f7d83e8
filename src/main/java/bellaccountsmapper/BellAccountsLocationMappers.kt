package bellaccountsmapper

import bell.auth.model.BellAccountInformationDataModel
import com.galdenix.wifi.domain.location.model.LocationDomainModel
import com.galdenix.wifi.domain.location.model.LocationTypeDomainModel
import com.galdenix.wifi.domain.location.model.ProfileTypeDomainModel
import com.galdenix.wifi.domain.location.model.ServiceLevelStatus

/**
 * One of the partner's accounts as a location the user owns: the account's cloud location, by the
 * account's name. An account tells neither the service level nor the connection, so they read as
 * none and not connected until the location itself is read.
 */
class BellAccountsDataToLocationDomainModelMapper {

    fun map(account: BellAccountInformationDataModel) = accountLocation(account, LocationTypeDomainModel.Owned)
}

/** An account the user is entitled to use (its identity check still waits) as a location managed for its owner. */
class BellEntitledAccessAccountsDataMapper {

    fun map(account: BellAccountInformationDataModel) = accountLocation(account, LocationTypeDomainModel.Managed)
}

private fun accountLocation(account: BellAccountInformationDataModel, type: LocationTypeDomainModel) =
    LocationDomainModel(
        id = account.locationId,
        name = account.accountName,
        serviceLevelStatus = ServiceLevelStatus.NONE,
        isConnected = false,
        profileType = ProfileTypeDomainModel.Auto,
        type = type,
    )
