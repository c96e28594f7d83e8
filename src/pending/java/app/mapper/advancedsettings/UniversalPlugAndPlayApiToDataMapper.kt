/*
 * Builds UniversalPlugAndPlayData from the API model, passing both upnpEnabled and natPmpEnabled
 * through orFalse before storing them.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.UniversalPlugAndPlayData
import com.galdenix.common.data.advancedsettings.model.UniversalPlugAndPlayApiModel
import extensions.orFalse
import javax.inject.Inject

class UniversalPlugAndPlayApiToDataMapper @Inject constructor() :
    android.support.v4.media.ApiToDataMapper<UniversalPlugAndPlayApiModel, UniversalPlugAndPlayData>() {

    /**
     * The resulting upnpEnabled later also sets isPortForwardingOn in
     * NetworkSettingsDataToDomainMapper.
     */
    override fun mapInternal(input: UniversalPlugAndPlayApiModel): UniversalPlugAndPlayData =
        UniversalPlugAndPlayData(
            upnpEnabled = input.upnpEnabled.orFalse(),
            natPmpEnabled = input.natPmpEnabled.orFalse()
        )
}
