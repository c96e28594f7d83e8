/*
 * Converts each NetworkModeOption to the NetworkModeUiModel of the same name, one to one.
 */
package wifi.ui.mapping

import com.galdenix.wifi.ui.settings.networkmode.model.NetworkModeUiModel
import mapper.FeedbackItemMapper
import networkmode.NetworkModeOption

class NetworkModeUiModelMapper : FeedbackItemMapper<NetworkModeOption,
NetworkModeUiModel>() {
    /**
     * The when has no else branch, so a new NetworkModeOption stops this from compiling until it
     * is mapped here.
     */
    override fun map(input: NetworkModeOption): NetworkModeUiModel = when (input) {
        NetworkModeOption.Option1 -> NetworkModeUiModel.Option1
        NetworkModeOption.Option2 -> NetworkModeUiModel.Option2
        NetworkModeOption.Option3 -> NetworkModeUiModel.Option3
        NetworkModeOption.Option4 -> NetworkModeUiModel.Option4
        NetworkModeOption.Option5 -> NetworkModeUiModel.Option5
    }
}
