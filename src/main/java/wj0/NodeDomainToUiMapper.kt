package wj0

import com.galdenix.wifi.domain.core.model.NodeDomainModel
import com.zenlafen.plume.presentation.onboarding.OnBoardingManager
import vj0.AddMoreWifiNodeUiModel

/**
 * A pod as the add-more-Wi-Fi screen shows it: its nickname, else its default
 * name; it is the gateway when the onboarding claimed it as such.
 */
class NodeDomainToUiMapper {

    fun toUiModel(model: OnBoardingManager.OnBoardingModel, node: NodeDomainModel): AddMoreWifiNodeUiModel =
        AddMoreWifiNodeUiModel(
            id = node.id,
            name = node.nickname.ifBlank { node.defaultName },
            isGateway = node.id == model.gatewaySerial,
            isConnected = node.isConnected,
        )
}
