/*
 * Gets the QR code claim view model through a ViewModelProvider over the app's factory and submits
 * scanned texts to it. A text with a serial number field navigates to claiming that serial. A text
 * without one sets an invalid-serial command and causes no navigation.
 */
package com.galdenix.residential.presentation.gatewayclaiming

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.AppComponentHolder
import com.galdenix.common.presentation.viewmodel.BaseViewModel.NavigationCommand
import cz.InvalidSerialNumber
import dz.SerialNumberEntered
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reading the gateway's serial number from its QR code, in the view model the app makes. */
@RunWith(RobolectricTestRunner::class)
class QrCodeClaimViewModelTest {

    private val viewModel = ViewModelProvider(ViewModelStore(), AppComponentHolder.appComponent().viewModelFactory)[QrCodeClaimViewModel::class.java]

    @Test
    fun aCodeWithASerialNumberGoesOnToClaimIt() {
        // The navigation carries only the value of the "serialNumber:" field from the
        // semicolon-separated text, here AB12CD34EF; the model and mac fields are left out.
        viewModel.submitSerialNumbers(listOf("model:SP5;serialNumber:AB12CD34EF;mac:aa"))

        assertEquals(NavigationCommand.To(SerialNumberEntered("AB12CD34EF")), viewModel.navigationCommands.value)
    }

    @Test
    fun aCodeWithoutOneIsReportedInvalid() {
        viewModel.submitSerialNumbers(listOf("https://example.com/pod"))

        assertEquals(InvalidSerialNumber, viewModel.commands.value)
        assertNull(viewModel.navigationCommands.value)
    }
}
