/*
 * Value holder for the advanced network settings screen: IP reservations, networking mode,
 * optional subnet, both DNS servers and two flags.
 */
package settings.advanced

import settings.ipreservation.IpReservation
import settings.subnet.SubnetInput

data class AdvancedSettingsPresentationModel(
    val ipReservations: List<IpReservation>,
    val networkingMode: NetworkingMode,
    val subnet: SubnetInput?,
    val primaryDns: String,
    val secondaryDns: String,
    val isInBradeVia: Boolean,
    val isUniversalPlugAndPlayEnabled: Boolean
)
