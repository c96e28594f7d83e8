/*
 * Returns a new device rename request data-to-API mapper on every invoke, with no dependencies.
 */
package com.galdenix.wifi.data.di

import devicedata.DeviceRenameRequestDataToApiMapper

internal object DeviceRenameRequestDataToApiMapperProvider : () -> Any {

    override fun invoke() =
        DeviceRenameRequestDataToApiMapper()

}
