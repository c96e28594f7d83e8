/*
 * Converts each domain setup option into its UI state, passing value through for Choice and
 * Custom; Help, matched by type, becomes the single UI Help.
 */
package valranor

import presentationmapper.InternetServicePresentationMapper
import setupdomain.SetupOption
import setupui.SetupOptionUiState

class ValraNorOptionMapper : InternetServicePresentationMapper<SetupOption, SetupOptionUiState>() {
    /**
     * There is no else branch, so every new SetupOption needs a case here.
     */
    override fun map(input: SetupOption): SetupOptionUiState = when (input) {
        SetupOption.Skip -> SetupOptionUiState.Skip
        is SetupOption.Help -> SetupOptionUiState.Help
        is SetupOption.Choice -> SetupOptionUiState.Choice(input.value)
        SetupOption.Later -> SetupOptionUiState.Later
        is SetupOption.Custom -> SetupOptionUiState.Custom(input.value)
    }
}
