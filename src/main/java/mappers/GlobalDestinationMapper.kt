package mappers

/** The destination mapper of screens that ask for no destination of their own, under the name some screens inject. */
typealias GlobalDestinationMapper = destinationmapper.BaseDestinationMapper
