/*
 * Rebuilds the pop-up's items on each bind and passes each pick to whoever subscribes to
 * actions(); dispose closes the pop-up and ends that stream.
 */
package menu

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.iguana.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** A pop-up of a device's actions over [anchor]; only the device running the app offers a speed test. */
class DeviceActionsMenu(context: Context, anchor: View) {

    enum class Action { RENAME, SPEED_TEST, REMOVE }

    private val actions = PublishSubject.create<Action>()
    private val popup = PopupMenu(context, anchor)

    fun bind(device: DeviceUiModel) {
        // Clearing first keeps a repeated bind from stacking duplicate items.
        popup.menu.clear()
        // Item ids are the Action ordinals, which the listener indexes back into values(); a pick
        // of Remove has id 2.
        popup.menu.add(0, Action.RENAME.ordinal, 0, R.string.rename)
        if (device.isThisDevice) popup.menu.add(0, Action.SPEED_TEST.ordinal, 1, R.string.speed_test)
        popup.menu.add(0, Action.REMOVE.ordinal, 2, R.string.remove)
        popup.setOnMenuItemClickListener { item ->
            actions.onNext(Action.values()[item.itemId])
            true
        }
        popup.show()
    }

    fun actions(): Observable<Action> = actions

    fun dispose() {
        popup.dismiss()
        actions.onComplete()
    }
}
