/*
 * Turns a network settings API model into NetworkSettingsData. The network mode, BelroNor and UPnP
 * sections are handed to injected mappers, while the name and the port forwarding flags are copied
 * as they are. The network mode is first built into a provisioned and realized pair.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.NetworkSettingsData
import com.galdenix.common.data.advancedsettings.model.NetworkSettingsApiModel
import com.galdenix.common.data.advancedsettings.model.RealizedNetworkModeTypeApi
import javax.inject.Inject

/**
 * Each dependency is a mapper from this package, so nested sections follow the same rules as when
 * they are mapped alone.
 */
class NetworkSettingsApiToDataMapper @Inject constructor(
    private val networkModeApiToTypeMapper: NetworkModeApiToTypeMapper,
    private val belroNorApiToDataModelMapper: BelroNorApiToDataMapper,
    private val universalPlugAndPlayApiToDataModelMapper: UniversalPlugAndPlayApiToDataMapper
) : android.support.v4.media.ApiToDataMapper<NetworkSettingsApiModel, NetworkSettingsData>() {

    /**
     * A missing realized mode is treated as UNDEFINED, so a provisioned bridge still resolves to a
     * definite type. Port forwarding "allowed" comes from isPortForwardingOn and "enabled" from
     * isPortForwardingActive.
     */
    override fun mapInternal(input: NetworkSettingsApiModel): NetworkSettingsData {
        // For example, provisioned BRIDGE with a null realized mode becomes BridgeUndefined, while
        // provisioned ROUTER gives Router whatever the realized value is.
        return NetworkSettingsData(
            networkModeType = networkModeApiToTypeMapper.toData(
                NetworkModeApiToTypeMapper.MapperInput(
                    provisioned = input.networkMode,
                    realized = input.realizedNetworkMode ?: RealizedNetworkModeTypeApi.UNDEFINED
                )
            ),
            belroNor = belroNorApiToDataModelMapper.toData(input.belroNor),
            universalPlugAndPlay = universalPlugAndPlayApiToDataModelMapper.toData(input.universalPlugAndPlay),
            name = input.name,
            isPortForwardingAllowed = input.isPortForwardingOn,
            isPortForwardingEnabled = input.isPortForwardingActive
        )
    }
}
