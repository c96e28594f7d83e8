/*
 * Implements GlobalDestinationMapper by forwarding every interface call to the wrapped
 * globalDestinationMapper.
 */
package app.security.destination

import globalnavigation.GlobalDestinationMapper

class DelegatingDestinationMapper(
    private val globalDestinationMapper: GlobalDestinationMapper
): GlobalDestinationMapper by globalDestinationMapper
