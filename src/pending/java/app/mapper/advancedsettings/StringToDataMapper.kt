/*
 * Wraps a plain host name string in HostNameData, storing it unchanged as hostName.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.HostNameData
import javax.inject.Inject

class StringToDataMapper @Inject constructor() : io.reactivex.DataToApiMapper<String, HostNameData>() {

    override fun mapInternal(input: String) = HostNameData(hostName = input)
}
