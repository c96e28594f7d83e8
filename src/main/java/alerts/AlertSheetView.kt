package alerts

import android.view.MenuItem
import com.zenlafen.plume.domain.entity.alert.AlertCard
import com.zenlafen.plume.domain.entity.node.Node
import io.reactivex.Observable
import ql0.AlertBadgeController

/**
 * The host's alert sheet as a screen of one pod uses it: the badge, the pod's cards and the taps
 * on their buttons, over the sheet the host activity holds.
 */
class AlertSheetView(private val sheet: AlertBadgeController) {

    val primaryButton: Observable<AlertCard> get() = sheet.primaryButton
    val secondaryButton: Observable<AlertCard> get() = sheet.secondaryButton
    val snoozeButton: Observable<AlertCard> get() = sheet.snoozeButton
    val nodeUpdate: Observable<Node> get() = sheet.nodeUpdate

    fun setAlertBadge(item: MenuItem?) {
        item?.let { sheet.setAlertBadge(it) }
    }

    fun updateBadge() = sheet.updateBadge()

    fun setAlerts(node: Node) = sheet.setAlerts(node)

    fun addCard(card: AlertCard) = sheet.add(card)

    /** Opens the sheet with [card] among its cards. */
    fun show(card: AlertCard) {
        sheet.add(card)
        sheet.show()
    }

    fun dismiss() = sheet.dismiss()

    fun hide() = sheet.dismiss()

    /** Drops the cards of the screen that showed them. */
    fun reset() = sheet.clear()
}
