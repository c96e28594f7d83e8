/*
 * Performs the opposite direction of InternetAccessStateModelMapper, turning each UI internet
 * access state back into its data model through BaseMapperDecoder's mapValue.
 */
package internetaccess.mapper

import app.data.serialization.BaseMapperDecoder
import internetaccessui.InternetAccessUiState
import com.galdenix.wifi.data.internetaccess.model.InternetAccessStateDataModel

internal class InternetAccessStateUiMapper : BaseMapperDecoder<InternetAccessUiState, InternetAccessStateDataModel>() {
    override fun mapValue(input: InternetAccessUiState): InternetAccessStateDataModel {
        // Branches mirror the other mapper field for field, so a state added to one mapper needs a
        // matching branch in the other or the exhaustive when fails to compile.
        return when (input) {
            is InternetAccessUiState.Blocked -> InternetAccessStateDataModel.Blocked(input.value)
            is InternetAccessUiState.Limited -> InternetAccessStateDataModel.Limited(input.value, input.extra)
            is InternetAccessUiState.Paused -> InternetAccessStateDataModel.Paused(input.value)
            is InternetAccessUiState.Accessible -> InternetAccessStateDataModel.Accessible
            InternetAccessUiState.IndefinitelyFrozen -> InternetAccessStateDataModel.IndefinitelyFrozen
        }
    }
}
