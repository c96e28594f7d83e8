/*
 * Checks that LTE access rights survive a round trip: AccessListMapper turns the rights into the
 * cloud's access entries, and PermissionsMapper reads those entries back into the same flags.
 */
package lte.mapper

import domain.AccessRights
import domain.PermissionsState
import org.junit.Assert.assertEquals
import org.junit.Test
import remote.AccessEntry
import remote.PermissionsInput

/** LTE backup access: the access the user sets goes to the cloud's list and reads back the same. */
class PermissionsMapperTest {

    @Test
    fun accessRightsReadBackFromTheListSent() {
        val sent = AccessListMapper().map(AccessRights(employee = true, guest = false))

        assertEquals(
            PermissionsState.Permissions(employee = true, guest = false),
            PermissionsMapper().toData(PermissionsInput(sent.entries))
        )
    }

    @Test
    fun guestAccessNeedsReadAndWriteAndAMissingListGrantsNothing() {
        // Read access without write access is not enough for guest access.
        val readOnlyGuest = PermissionsInput(listOf(AccessEntry(role = "guest", read = true, write = false)))
        assertEquals(PermissionsState.Permissions(employee = false, guest = false), PermissionsMapper().toData(readOnlyGuest))
        // A null entry list reads as no access for either role.
        assertEquals(PermissionsState.Permissions(employee = false, guest = false), PermissionsMapper().toData(PermissionsInput(null)))
    }
}
