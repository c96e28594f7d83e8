/*
 * Converts a screen's Wi-Fi network id into the view-model form, matching each constant to the one
 * of the same name.
 */
package networkaccess

class NetworkAccessIdUiToPresentationMapper {

    fun map(input: NetworkAccessIdUiModel): NetworkAccessIdPresentationModel = when (input) {
        NetworkAccessIdUiModel.Secure -> NetworkAccessIdPresentationModel.Secure
        NetworkAccessIdUiModel.Secondary -> NetworkAccessIdPresentationModel.Secondary
        NetworkAccessIdUiModel.Guest -> NetworkAccessIdPresentationModel.Guest
    }
}
