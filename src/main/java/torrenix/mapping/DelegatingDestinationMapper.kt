/*
 * Implements GlobalDestinationMapper by forwarding every map call unchanged to the wrapped mapper,
 * adding no behaviour.
 */
package torrenix.mapping

import globalnavigation.GlobalDestinationMapper
import presentationnavigation.PresentationDestination

class DelegatingDestinationMapper(
    private val globalDestinationMapper: GlobalDestinationMapper
) : GlobalDestinationMapper {
    override fun map(presentationDestination: PresentationDestination) =
        globalDestinationMapper.map(presentationDestination)
}
