package access

import android.content.Context
import app.AppComponentHolder
import permissions.PermissionChecker

/** False, after telling the user, when a guest (a read-only member) may change nothing here. */
fun checkEditAccess(context: Context, isGuest: Boolean = AppComponentHolder.appComponent().accountSession.isGuest): Boolean =
    PermissionChecker.hasPermission(context, if (isGuest) PermissionChecker.READ_ONLY else null)

/** Runs [block] only when the user may change the location ([checkEditAccess]). */
inline fun withEditAccess(context: Context, isGuest: Boolean, block: () -> Unit) {
    if (checkEditAccess(context, isGuest)) block()
}
