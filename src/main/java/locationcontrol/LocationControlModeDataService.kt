package locationcontrol

import com.galdenix.wifi.data.location.LocationControlModeDataModel

/** Reads a location's control mode from the cloud, or gives the app full control of it. */
interface LocationControlModeDataService {
    suspend fun getControlMode(): LocationControlModeDataModel

    suspend fun setFullControlMode(): LocationControlModeDataModel
}
