package destination

import presentation.PresentationDestination

/** The feedback thank-you screen's destinations: it has none of its own, so the global mapper routes them. */
class FeedbackDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    override fun map(destination: PresentationDestination): Destination = globalDestinationMapper.map(destination)
}
