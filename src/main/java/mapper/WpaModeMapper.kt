package mapper

import android.content.res.Resources
import com.zenlafen.plume.iguana.R
import wifisecurity.WpaMode

/** The network's Wi-Fi security mode as the settings rows show it. */
class WpaModeMapper(private val resources: Resources) {

    fun toUi(wpaMode: WpaMode): WpaModeUiModel = WpaModeUiModel(
        resources.getString(
            when (wpaMode) {
                WpaMode.Wpa2 -> R.string.wi_fi_security_wpa2_title
                WpaMode.Transition -> R.string.wi_fi_security_wpa3_title
                WpaMode.Wpa3 -> R.string.wpa_mode_wpa3
                WpaMode.Unknown -> R.string.wpa_mode_unknown
            }
        )
    )
}

/** A Wi-Fi security mode's [label] on a settings row. */
data class WpaModeUiModel(val label: String)
