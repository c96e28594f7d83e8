/*
 * Reads remote per-role access entries back into domain permissions, matching the two roles that
 * AccessListMapper writes.
 */
package lte.mapper

import android.support.v4.media.ApiToDataMapper
import domain.PermissionsState
import extensions.orFalse
import remote.PermissionsInput

class PermissionsMapper : ApiToDataMapper<PermissionsInput, PermissionsState>() {

    /**
     * For each role the first matching entry wins. A null list or a missing role gives false.
     * Guest needs both read and write.
     */
    override fun mapInternal(
        from: PermissionsInput,
    ): PermissionsState = PermissionsState.Permissions(
        employee = from.entries?.firstOrNull { it.role == "employee" }?.write.orFalse(),
        guest = from.entries?.firstOrNull { it.role == "guest" }?.let { it.read && it.write }.orFalse()
    )
}
