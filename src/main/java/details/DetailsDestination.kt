package details

import presentation.PresentationDestination

/** From the monitoring details to what monitoring is (the information sheet). */
object DetailsDestination : PresentationDestination
