/*
 * Runs one of three tasks, chosen by kind, and casts target and argument to the types that task
 * expects, so a mismatched pair throws ClassCastException on run. Kind 0 runs a Runnable and then
 * releases the accessor's semaphore. Kind 1 passes a Drawable to a listener. Any other kind fills
 * a TextView prompt.
 */
package ui.people

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.zenlafen.plume.iguana.R
import people.primarydevice.PrimaryDeviceBinder

// kind selects which task runs with the given target and argument
public class TaskRunnable(private val target: Any, private val argument: Any, private val kind:Int): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val accessor = target as PrimitivePersistenceDataAccessor
                val task = argument as Runnable
                task.run()
                // The semaphore is released only after the task has returned.
                accessor.semaphore.release()
            }
            1 -> {
                val listener:((Drawable) -> Unit) = target as ((Drawable) -> Unit)
                val drawable:Drawable = argument as Drawable
                listener.invoke(drawable)
            }
            else -> {
                val viewHolder = target as PrimaryDeviceBinder.ViewHolder
                val assignPrimaryDeviceDescription = argument as TextView
                var deviceName: String = viewHolder.deviceName
                var shortDeviceName: String;
                // Names longer than 10 characters keep their first 10 plus an ellipsis, so
                // LivingRoomTV becomes LivingRoom...; a name of exactly 10 characters stays whole.
                if (deviceName.length > 10) shortDeviceName = (deviceName.substring(0, 10) + "...") else shortDeviceName = deviceName
                assignPrimaryDeviceDescription.setText(assignPrimaryDeviceDescription.getContext().getResources().getString(R.string.people_assign_primary_device_prompt_description, shortDeviceName))
            }
        }
    }
}
