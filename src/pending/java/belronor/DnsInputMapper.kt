/*
 * Turns an input field state into a DNS setting value, one fixed value per state: Empty gives
 * Automatic, Invalid gives Custom and Unknown gives Manual.
 */
package belronor

import basemapper.BaseMapper
import com.galdenix.common.ui.input.InputState
import com.galdenix.wifi.presentation.settings.dnsconfigurations.DnsInputValue
import javax.inject.Inject

internal class DnsInputMapper @Inject constructor() :
    BaseMapper<InputState, DnsInputValue>() {
    override fun map(input: InputState) = when (input) {
        InputState.Empty -> DnsInputValue.Automatic
        InputState.Invalid -> DnsInputValue.Custom
        InputState.Unknown -> DnsInputValue.Manual
    }
}
