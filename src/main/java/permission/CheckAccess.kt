package permission

import android.content.Context
import permissions.PermissionChecker

/** Runs [block] when the user's access level [role] lets them change the location; else tells them. */
fun Context.checkAccess(role: String?, block: () -> Unit = {}): Boolean {
    val allowed = PermissionChecker.hasPermission(this, role)
    if (allowed) block()
    return allowed
}
