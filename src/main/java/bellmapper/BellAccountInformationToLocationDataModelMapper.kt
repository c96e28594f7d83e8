package bellmapper

import bell.auth.model.BellAccountInformationDataModel
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.LocationTypeDataModel

/** One of the partner's accounts as a location of the user's: the account's cloud location, by the account's name. */
class BellAccountInformationToLocationDataModelMapper {

    fun map(account: BellAccountInformationDataModel) = LocationDataModel(
        id = account.locationId,
        name = account.accountName,
        locationType = LocationTypeDataModel.Owned
    )
}
