/*
 * Asks the profile image options view model, made by the app's factory, for the camera permission
 * state twice: once with the camera granted and once with it denied. A grant sets
 * permissionGrantedEvent to Unit and no event. A denial sets the DeniedDialog event and no grant.
 */
package com.galdenix.residential.presentation.person

import android.Manifest
import android.os.Looper
import app.AppComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profileimagenavigation.DeniedDialog

/** The profile picture options' camera check (no sheet of this version shows them: the view model is the start). */
@RunWith(RobolectricTestRunner::class)
class ProfileImageBottomOptionsViewModelTest {

    private fun viewModel() =
        AppComponentHolder.appComponent().viewModelFactory.create(ProfileImageBottomOptionsViewModel::class.java)

    /**
     * Pumps the main looper every 20 ms for up to 5000 ms so that posted values arrive. On
     * time-out it returns, and the assertions fail instead.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anAllowedCameraIsGrantedAndARefusedOneShowsTheDeniedDialog() {
        val allowed = viewModel()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        allowed.requestCameraPermissionState()
        waitUntil { allowed.permissionGrantedEvent.value != null }
        assertEquals(Unit, allowed.permissionGrantedEvent.value)
        assertEquals(null, allowed.events.value)

        // A second view model starts with no values, so the grant from the first run cannot
        // satisfy this wait.
        val refused = viewModel()
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        refused.requestCameraPermissionState()
        waitUntil { refused.events.value != null }
        assertEquals(DeniedDialog, refused.events.value)
        assertEquals(null, refused.permissionGrantedEvent.value)
    }
}
