/*
 * Holds the ipReservations list as one input value with value-based equality.
 */
package wifi.ui.mapping

import brarevia.BrareVia

data class IpReservationsToIpReservationsSubtitleMapperInput(val ipReservations: List<BrareVia>)
