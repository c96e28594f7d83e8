/*
 * Builds a debug auto sign-in model from a DeviceMapper by copying its user name and password into
 * the sign-in fields.
 */
package app.location.mapping2

import debug.signin.state.DebugAutoSignInDomainModel
import device.DeviceMapper
import domainmapper.DomainMapper

class LocationControlApiMapper : DomainMapper<DeviceMapper, DebugAutoSignInDomainModel>() {

    override fun mapInternal(input: DeviceMapper) = DebugAutoSignInDomainModel(
        autoSignInUserName = input.userName,
        autoSignInPassword = input.password
    )
}
