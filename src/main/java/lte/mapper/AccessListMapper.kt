package lte.mapper

import domain.AccessRights
import io.reactivex.a_2
import remote.AccessEntry
import remote.AccessList

class AccessListMapper : a_2<AccessRights, AccessList>() {
    override fun e(from: AccessRights): AccessList = with(from) {
        AccessList(
            listOf(
                AccessEntry(role = "employee", read = true, write = employee),
                AccessEntry(role = "guest", read = guest, write = guest)
            )
        )
    }
}
