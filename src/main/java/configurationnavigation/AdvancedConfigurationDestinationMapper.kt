package configurationnavigation

import destination.DestinationMapper

/** Maps the places that the advanced configuration screens ask for to the app's navigation. */
interface AdvancedConfigurationDestinationMapper : DestinationMapper
