package com.galdenix.common.data.networkaccess.model

/**
 * The Wi-Fi network (access zone) a device or person is on: the secure home network, the
 * secondary (guest/flex) ones, or a network with its own [Custom] id.
 */
sealed class NetworkAccessIdDataModel {
    object Secure : NetworkAccessIdDataModel()
    object Secondary : NetworkAccessIdDataModel()
    object Guest : NetworkAccessIdDataModel()
    object Flex : NetworkAccessIdDataModel()
    data class Custom(val id: String) : NetworkAccessIdDataModel()
    open class Other : NetworkAccessIdDataModel()
}
