/*
 * Builds the ISP dashboard's navigation actions: each function puts its arguments into a Bundle,
 * under the keys the destination reads, and pairs it with an action id.
 */
package fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** The ISP dashboard's ways out: a message dialog, and a device's details. */
object DashboardFragmentDirections {

    /**
     * One navigation request: a fixed action id and its arguments.
     */
    private class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /**
     * These keys match what MessageDialogFragment reads for its title, message and button.
     */
    fun toMessageDialog(title: String, description: String, buttonText: String): NavDirections =
        Directions(R.id.dashboardFragment_to_messageDialog, Bundle().apply {
            putString("title", title)
            putString("description", description)
            putString("buttonText", buttonText)
        })

    /**
     * Uses a global action rather than one of the dashboard's own.
     */
    fun toDeviceDetails(deviceMac: String): NavDirections =
        Directions(R.id.globalAction_to_deviceDetails, Bundle().apply { putString("deviceMac", deviceMac) })
}
