/*
 * Converts each data-layer internet access state into its UI counterpart one to one, copying value
 * and extra where present, through DomainMapper's mapInternal hook.
 */
package internetaccess.mapper

import com.galdenix.wifi.data.internetaccess.model.InternetAccessStateDataModel
import internetaccessui.InternetAccessUiState
import domainmapper.DomainMapper

internal class InternetAccessStateModelMapper : DomainMapper<InternetAccessStateDataModel, InternetAccessUiState>() {
    /**
     * The when has no else branch, so a newly added data state will not compile until it gets a
     * branch here.
     */
    override fun mapInternal(input: InternetAccessStateDataModel) = when (input) {
        is InternetAccessStateDataModel.Blocked -> InternetAccessUiState.Blocked(input.value)
        is InternetAccessStateDataModel.Limited -> InternetAccessUiState.Limited(input.value, input.extra)
        is InternetAccessStateDataModel.Paused -> InternetAccessUiState.Paused(input.value)
        is InternetAccessStateDataModel.Accessible -> InternetAccessUiState.Accessible
        InternetAccessStateDataModel.IndefinitelyFrozen -> InternetAccessUiState.IndefinitelyFrozen
    }
}
