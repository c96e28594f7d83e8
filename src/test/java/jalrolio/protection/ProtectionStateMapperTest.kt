/*
 * Checks that the protection mapper turns each of the thirteen listed protection states into a
 * card settings state whose class has the same simple name.
 */
package jalrolio.protection

import org.junit.Assert.assertEquals
import org.junit.Test
import protectionstate.OutsideHomeProtectionState

/** Outside-home protection: each protection state shows as the card's settings state of the same name. */
class ProtectionStateMapperTest {

    @Test
    fun everyStateShowsAsItsNamesake() {
        val mapper = ProtectionStateMapper()
        // Only simple class names are compared, so the two state types may sit in different
        // packages; a state left out of this list is not checked.
        listOf(
            OutsideHomeProtectionState.Loading, OutsideHomeProtectionState.Empty, OutsideHomeProtectionState.Error,
            OutsideHomeProtectionState.Saved, OutsideHomeProtectionState.Disabled, OutsideHomeProtectionState.Enabled,
            OutsideHomeProtectionState.Saving, OutsideHomeProtectionState.Idle, OutsideHomeProtectionState.Pending,
            OutsideHomeProtectionState.Resolved, OutsideHomeProtectionState.Cancelled, OutsideHomeProtectionState.Dismissed,
            OutsideHomeProtectionState.Refreshing,
        ).forEach { state ->
            assertEquals(state.javaClass.simpleName, mapper.map(state).javaClass.simpleName)
        }
    }
}
