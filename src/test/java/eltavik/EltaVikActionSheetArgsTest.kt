/*
 * Checks how the action sheet's arguments are read from a Bundle: the person id under "person_id"
 * is required, and "navigate_away" is true when absent.
 */
package eltavik

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Device lists: the person's action sheet needs the person and leaves afterwards unless told not to. */
@RunWith(RobolectricTestRunner::class)
class EltaVikActionSheetArgsTest {

    @Test
    fun navigatingAwayIsTheDefaultAndThePersonIsRequired() {
        // Only the person id is set, so the flag takes its default, true.
        assertEquals(EltaVikActionSheetArgs("p-1", true), EltaVikActionSheetArgs.fromBundle(Bundle().apply { putString("person_id", "p-1") }))
        assertEquals(
            EltaVikActionSheetArgs("p-1", false),
            EltaVikActionSheetArgs.fromBundle(Bundle().apply { putString("person_id", "p-1"); putBoolean("navigate_away", false) })
        )

        // Without "person_id" reading throws; runCatching keeps the throwable so its exact class
        // can be compared, and if nothing is thrown the null fails the check.
        val refused = runCatching { EltaVikActionSheetArgs.fromBundle(Bundle().apply { putBoolean("navigate_away", false) }) }.exceptionOrNull()
        assertEquals(IllegalArgumentException::class.java, refused?.javaClass)
    }
}
