package permissions

import android.content.Context
import android.widget.Toast
import com.zenlafen.plume.iguana.R

/** Checks the user's access to the location before a change. */
object PermissionChecker {
    /** The access level of a member who may look but change nothing. */
    const val READ_ONLY = "readOnly"

    /** False, after telling the user, when [accessLevel] lets them change nothing. */
    @JvmStatic
    fun hasPermission(context: Context, accessLevel: String?): Boolean {
        if (accessLevel == READ_ONLY) {
            Toast.makeText(context, R.string.permission_read_only, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Whether a member of [accessLevel] may make the change; when so, runs the handler that
     * [afterCheck] gives, if any. A read-only member is told that they may not.
     */
    @JvmStatic
    fun isActionAllowed(context: Context, accessLevel: String?, afterCheck: () -> actions.ActionHandler?): Boolean {
        if (!hasPermission(context, accessLevel)) return false
        afterCheck()?.run()
        return true
    }

    /** Runs [action] when [isAllowed], else tells the user that their access is read-only. */
    @JvmStatic
    fun check(context: Context, isAllowed: Boolean, action: () -> Unit) {
        if (isAllowed) action() else Toast.makeText(context, R.string.permission_read_only, Toast.LENGTH_SHORT).show()
    }

    /** False, after [onDenied], in a demo session, which changes nothing on the network. */
    @JvmStatic
    fun canProceed(context: Context, isDemoMode: Boolean, onDenied: () -> Unit): Boolean {
        if (isDemoMode) {
            onDenied()
            return false
        }
        return true
    }
}
