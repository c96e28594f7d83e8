/*
 * Converts a timeout settings modifier to a timeout mode, treating Advanced as Enabled and
 * Standard as Disabled.
 */
package timeout.mapper

import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import domainmapper.DomainMapper
import timeoutmodel.TimeoutMode

class ModifierToTimeoutModeMapper : DomainMapper<Any, Any>() {

    override fun mapInternal(input: Any): Any {
        // Any other input type fails the cast.
        return when (input as TimeoutSettingsModifier) {
            TimeoutSettingsModifier.Advanced -> TimeoutMode.Enabled
            TimeoutSettingsModifier.Standard -> TimeoutMode.Disabled
        }
    }
}
