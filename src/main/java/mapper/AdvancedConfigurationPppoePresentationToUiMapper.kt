package mapper

import android.content.res.Resources
import com.zenlafen.plume.iguana.R
import pppoepresentation.AdvancedConfigurationPppoeViewState

/** What the PPPoE screen shows: the login (or a prompt), the password hidden (or a prompt), its action's state. */
data class AdvancedConfigurationPppoeUiModel(
    val loginSubtitle: String,
    val passwordSubtitle: String,
    val isActionEnabled: Boolean,
    val isActionLoading: Boolean,
)

class AdvancedConfigurationPppoePresentationToUiMapper(
    private val resources: Resources
) : Mapper<AdvancedConfigurationPppoeViewState, AdvancedConfigurationPppoeUiModel>() {

    /** The action needs both the login and the password, and is off while they are being applied. */
    override fun map(input: AdvancedConfigurationPppoeViewState) = AdvancedConfigurationPppoeUiModel(
        loginSubtitle = input.login.ifEmpty { resources.getString(R.string.advanced_configuration_tap_to_set) },
        passwordSubtitle = if (input.password.isEmpty()) resources.getString(R.string.advanced_configuration_tap_to_set)
        else PASSWORD_MASK.repeat(input.password.length),
        isActionEnabled = input.login.isNotBlank() && input.password.isNotEmpty() && !input.isLoading,
        isActionLoading = input.isLoading,
    )

    private companion object {
        const val PASSWORD_MASK = "\u2022"
    }
}
