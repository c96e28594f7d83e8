/*
 * Turns domain access rights into a remote access list holding two role entries, employee first
 * and guest second.
 */
package lte.mapper

import domain.AccessRights
import io.reactivex.DataToApiMapper
import remote.AccessEntry
import remote.AccessList

class AccessListMapper : DataToApiMapper<AccessRights, AccessList>() {
    /**
     * The employee entry always has read set, while the guest entry takes both read and write from
     * the single guest flag.
     */
    override fun mapInternal(from: AccessRights): AccessList = with(from) {
        AccessList(
            listOf(
                AccessEntry(role = "employee", read = true, write = employee),
                AccessEntry(role = "guest", read = guest, write = guest)
            )
        )
    }
}
