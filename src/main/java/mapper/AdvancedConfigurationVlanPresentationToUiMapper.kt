package mapper

import android.content.res.Resources
import com.zenlafen.plume.iguana.R
import vlanpresentation.AdvancedConfigurationVlanViewState

/** What the WAN VLAN screen shows: the VLAN id (or a prompt) and its action's state. */
data class AdvancedConfigurationVlanUiModel(
    val wanVlanSubtitle: String,
    val isActionEnabled: Boolean,
    val isActionLoading: Boolean,
)

class AdvancedConfigurationVlanPresentationToUiMapper(
    private val resources: Resources
) : Mapper<AdvancedConfigurationVlanViewState, AdvancedConfigurationVlanUiModel>() {

    /** The action needs a VLAN id, and is off while it is being applied. */
    override fun map(input: AdvancedConfigurationVlanViewState) = AdvancedConfigurationVlanUiModel(
        wanVlanSubtitle = input.wanVlan.ifEmpty { resources.getString(R.string.advanced_configuration_tap_to_set) },
        isActionEnabled = input.wanVlan.isNotBlank() && !input.isLoading,
        isActionLoading = input.isLoading,
    )
}
