package lte.mapper

import android.support.v4.media.b_2
import domain.PermissionsState
import extensions.orFalse
import remote.PermissionsInput

/**
 * The first entry per role wins. Missing entries or a null list fall back through orFalse().
 */
class PermissionsMapper : b_2<PermissionsInput, PermissionsState>() {

    override fun q(
        from: PermissionsInput,
    ): PermissionsState = PermissionsState.Permissions(
        employee = from.entries?.firstOrNull { it.role == "employee" }?.write.orFalse(),
        guest = from.entries?.firstOrNull { it.role == "guest" }?.let { it.read && it.write }.orFalse()
    )
}
