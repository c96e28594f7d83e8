package permission

import android.content.Context
import android.widget.Toast
import com.zenlafen.plume.iguana.R

/** Lets a change go ahead only for a member who may change the location. */
object PermissionChecker {

    /** False, after telling the user, when the member may only look ([readOnly]). */
    fun isAllowed(context: Context, readOnly: Boolean = false): Boolean {
        if (readOnly) {
            Toast.makeText(context, R.string.permission_read_only, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /** Runs [action] when the member may change the location. */
    fun runIfAllowed(context: Context, readOnly: Boolean, action: () -> Unit) {
        if (isAllowed(context, readOnly)) action()
    }
}
