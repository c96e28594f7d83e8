package app.mapper.advancedsettings

import advancedsettingsdata.HostNameData
import javax.inject.Inject

class StringToDataMapper @Inject constructor() : io.reactivex.a_2<String, HostNameData>() {

    /**
     * Wraps the raw string as the host name, with no trimming or checks.
     */
    override fun e(input: String) = HostNameData(hostName = input)
}
