/*
 * Maps a timeout settings modifier onto the matching display mode, Standard to Standard and
 * Advanced to Advanced.
 */
package timeout.mapper

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import timeoutdisplay.DisplayMode

internal class ModifierToDisplayModeMapper : BaseMapperDecoder<Any, Any>() {

    override fun mapValue(input: Any): Any {
        // Input that is not a modifier throws ClassCastException.
        return when (input as TimeoutSettingsModifier) {
            TimeoutSettingsModifier.Standard -> DisplayMode.Standard
            TimeoutSettingsModifier.Advanced -> DisplayMode.Advanced
        }
    }
}
