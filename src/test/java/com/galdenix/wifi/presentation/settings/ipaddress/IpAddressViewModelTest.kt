package com.galdenix.wifi.presentation.settings.ipaddress

import android.os.Looper
import app.AppComponentHolder
import app.ipaddress.IpAddressViewState
import cloud.standin.CloudStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import subnet.SubnetInput
import java.io.File

/** Checking a LAN address against the location's subnet against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class IpAddressViewModelTest {

    private val component = AppComponentHolder.appComponent()

    private fun viewModelOnHome(subnet: String?): IpAddressViewModel {
        val home = JsonParser.parseString(File("stubs/cloud/home.json").readText()).asJsonObject
        // A null subnet leaves the fixture without the subnet object.
        subnet?.let { home.add("subnet", JsonObject().apply { addProperty("subnet", it) }) }
        val file = File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) }
        CloudStandIn.start(file)
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        return component.viewModelFactory.create(IpAddressViewModel::class.java)
    }

    private fun IpAddressViewModel.loaded(): IpAddressViewState {
        val deadline = System.currentTimeMillis() + 5_000
        // The loop ends when loading is done, when an error is set, or after five seconds,
        // whichever comes first.
        while ((viewState.value as IpAddressViewState).isDataLoading && errors.value == null &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewState.value as IpAddressViewState
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun anAddressInsideTheSubnetIsValid() {
        // A /24 keeps the first three octets fixed, so an address sharing them, here ending in
        // .17, lies inside.
        val viewModel = viewModelOnHome("192.168.40.0/24")

        viewModel.loadIpSubnet("192.168.40.17")

        assertEquals(
            IpAddressViewState("192.168.40.17", SubnetInput.CustomSubnetInput("192.168.40.0/24"), false),
            viewModel.loaded()
        )
        // subnetValid is a LiveData separate from the view state; it is read after loaded() has
        // drained the looper.
        assertEquals(true, viewModel.subnetValid.value)
    }

    @Test
    fun anAddressOutsideTheSubnetIsDropped() {
        // A /16 fixes the first two octets, 10.2; the address starts with 10.3, so it falls
        // outside.
        val viewModel = viewModelOnHome("10.2.0.0/16")

        viewModel.loadIpSubnet("10.3.0.5")

        assertEquals(null, viewModel.loaded().ipAddress)
        assertEquals(false, viewModel.subnetValid.value)
    }

    @Test
    fun aFailedReadClearsTheAddressAndShowsTheError() {
        val viewModel = viewModelOnHome(null)
        CloudStandIn.stop()

        viewModel.loadIpSubnet("192.168.40.17")

        assertEquals(null, viewModel.loaded().ipAddress)
        assertNotNull(viewModel.errors.value)
    }
}
