package wifisecuritymapper

import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import wifisecurity.WpaMode

/** The network's WPA mode as the security screen shows it; modes it has no choice for are [WpaMode.Unknown]. */
class WpaModeDomainToPresentationMapper {

    fun map(input: WpaModeDomainModel): WpaMode = when (input) {
        WpaModeDomainModel.Wpa2 -> WpaMode.Wpa2
        WpaModeDomainModel.Wpa3 -> WpaMode.Wpa3
        WpaModeDomainModel.Wpa2Wpa3 -> WpaMode.Transition
        WpaModeDomainModel.Open, WpaModeDomainModel.Wpa1Wpa2, WpaModeDomainModel.Unknown -> WpaMode.Unknown
    }
}
