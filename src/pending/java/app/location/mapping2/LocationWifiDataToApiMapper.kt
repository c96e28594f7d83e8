/*
 * Builds a DeviceMapper from a debug auto sign-in model, copying the sign-in user name and
 * password into userName and password.
 */
package app.location.mapping2

import app.data.serialization.BaseMapperDecoder
import debug.signin.state.DebugAutoSignInDomainModel
import device.DeviceMapper

class LocationWifiDataToApiMapper :
    BaseMapperDecoder<DebugAutoSignInDomainModel, DeviceMapper>() {

    override fun mapValue(input: DebugAutoSignInDomainModel) = DeviceMapper(
        userName = input.autoSignInUserName,
        password = input.autoSignInPassword
    )
}
