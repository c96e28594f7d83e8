package ql0

import android.view.MenuItem
import com.zenlafen.plume.domain.entity.alert.AlertCard
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import io.reactivex.Observable

/**
 * What the screens hold of the alert sheet: the alert count badge on the toolbar, the cards that
 * it lists, and the taps on their buttons.
 */
interface AlertBadgeController {

    /** Shows the count on the menu item's action view; a tap on it opens the sheet. */
    fun setAlertBadge(alertMenuItem: MenuItem)

    /** Adds or removes the card that tells the network is down. */
    fun setAlerts(connectionState: SummaryResponse.ConnectionState)

    /** Builds the cards of the pod's alerts. */
    fun setAlerts(node: Node)

    fun add(card: AlertCard)

    fun remove(card: AlertCard)

    fun clear()

    /** Hides the sheet, drops the card and sends its alert's new state to the cloud. */
    fun resolveAlert(card: AlertCard)

    val primaryButton: Observable<AlertCard>

    val secondaryButton: Observable<AlertCard>

    val snoozeButton: Observable<AlertCard>

    val never: Observable<*>

    val starSelected: Observable<Int>

    val nodeUpdate: Observable<Node>

    fun updateBadge()

    fun show()

    fun dismiss()
}
