/*
 * Converts a BelroNorApiModel into BelroNorData, renaming isOn to useNextDns and id to name;
 * orEmpty turns a null id into an empty string, so name is never null.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.BelroNorData
import com.galdenix.common.data.advancedsettings.model.BelroNorApiModel
import javax.inject.Inject

class BelroNorApiToDataMapper @Inject constructor() :
    android.support.v4.media.ApiToDataMapper<BelroNorApiModel, BelroNorData>() {

    override fun mapInternal(input: BelroNorApiModel): BelroNorData =
        BelroNorData(
            useNextDns = input.isOn,
            name = input.id.orEmpty(),
            fallbackDnsIpAddress = input.fallbackDnsIpAddress
        )
}
