/*
 * Maps the data-layer connection medium onto the domain connection medium, copying frequency and
 * channel for Wi-Fi and passing each other case to its matching domain object.
 */
package app.devicemapping

import com.galdenix.wifi.data.device.model.ConnectionMediumDataModel
import com.galdenix.wifi.domain.core.model.ConnectionMedium
import domainmapper.DomainMapper

internal class ConnectionMediumDomainMapper : DomainMapper<ConnectionMediumDataModel, ConnectionMedium>() {

    override fun mapInternal(input: ConnectionMediumDataModel): ConnectionMedium {
        // Ethernet, Unknown and MoCA match by equality, while Wifi needs an is check because it
        // carries values. With no else branch, a new data-layer case must be added here.
        return when (input) {
            ConnectionMediumDataModel.Ethernet -> ConnectionMedium.Ethernet
            is ConnectionMediumDataModel.Wifi -> ConnectionMedium.Wifi(
                input.frequency,
                input.channel
            )
            ConnectionMediumDataModel.Unknown -> ConnectionMedium.Unknown
            ConnectionMediumDataModel.MoCA -> ConnectionMedium.MoCA
        }
    }
}
