/*
 * Wraps another GlobalDestinationMapper and handles only BelroNorDestination.Input itself,
 * rebuilding it as BelroNorNavDestination.Input with the same configuration type and value. Every
 * other destination goes unchanged to the wrapped mapper, so this class can be used wherever a
 * GlobalDestinationMapper is injected.
 */
package belronor

import com.galdenix.wifi.presentation.settings.dnsconfigurations.BelroNorDestination
import dnsnavigation.BelroNorNavDestination
import globalnavigation.GlobalDestinationMapper
import globalnavigation.NavDestination
import javax.inject.Inject
import presentationnavigation.PresentationDestination

class GlobalDestinationPresentationMapper @Inject constructor(
    private val globalDestinationMapper: GlobalDestinationMapper
) : GlobalDestinationMapper {

    override fun map(
        presentationDestination: PresentationDestination
    ): NavDestination = when (presentationDestination) {
        is BelroNorDestination.Input -> BelroNorNavDestination.Input(
            configurationType = presentationDestination.configurationType,
            value = presentationDestination.value
        )
        else -> globalDestinationMapper.map(presentationDestination)
    }
}
