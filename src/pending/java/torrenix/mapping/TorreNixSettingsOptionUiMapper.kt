/*
 * Turns a settings presentation model into the option UI model. It picks the variant from
 * contentAccess and fills each variant with the same three flags. Each flag comes from passing a
 * TorreNixSetting to the injected presentation-to-UI mapper and reading its isEnabled. The when is
 * an expression without an else branch, so any new ContentAccess value stops compilation until it
 * gets a branch.
 */
package torrenix.mapping

import app.booleanstate.TorreNixSettingsOptionPresentationToUiMapper
import torrenix.TorreNixSettingsPresentationModel
import digitalsecuritysettings.ContentAccess
import digitalsecuritysettings.TorreNixSetting
import digitalsecurityui.TorreNixSettingsOptionUiModel
import presentationmapping.FeedbackItemMapper

class TorreNixSettingsOptionUiMapper(
    private val torreNixSettingsOptionPresentationToUiMapper: TorreNixSettingsOptionPresentationToUiMapper
) : FeedbackItemMapper<TorreNixSettingsPresentationModel, TorreNixSettingsOptionUiModel>() {
    /**
     * Only the variant differs between branches. For example, Scheduled access yields Scheduled
     * with the online protection, ad blocking and advanced IoT flags, each as the injected mapper
     * reports it.
     */
    override fun map(input: TorreNixSettingsPresentationModel) =
        when (input.contentAccess) {
            ContentAccess.Unlimited -> {
                TorreNixSettingsOptionUiModel.Unlimited(
                    onlineProtectionSettings = input.onlineProtectionSettings.isEnabled(),
                    adBlockingSettings = input.adBlockingSettings.isEnabled(),
                    advancedIotProtectionSettings = input.advancedIotProtectionSettings.isEnabled()
                )
            }

            ContentAccess.Limited -> {
                TorreNixSettingsOptionUiModel.Limited(
                    onlineProtectionSettings = input.onlineProtectionSettings.isEnabled(),
                    adBlockingSettings = input.adBlockingSettings.isEnabled(),
                    advancedIotProtectionSettings = input.advancedIotProtectionSettings.isEnabled()
                )
            }

            ContentAccess.Scheduled -> {
                TorreNixSettingsOptionUiModel.Scheduled(
                    onlineProtectionSettings = input.onlineProtectionSettings.isEnabled(),
                    adBlockingSettings = input.adBlockingSettings.isEnabled(),
                    advancedIotProtectionSettings = input.advancedIotProtectionSettings.isEnabled()
                )
            }

            ContentAccess.Blocked -> {
                TorreNixSettingsOptionUiModel.Blocked(
                    onlineProtectionSettings = input.onlineProtectionSettings.isEnabled(),
                    adBlockingSettings = input.adBlockingSettings.isEnabled(),
                    advancedIotProtectionSettings = input.advancedIotProtectionSettings.isEnabled()
                )
            }
        }


    /**
     * This is a member extension, so it can only be called inside this mapper, where the injected
     * mapper is in scope. The injected mapper is called as a function, and its result's isEnabled
     * is the flag.
     */
    fun TorreNixSetting.isEnabled() = torreNixSettingsOptionPresentationToUiMapper(this).isEnabled
}
