package com.galdenix.wifi.presentation.personatlocation

import android.os.Looper
import app.AppComponentHolder
import bb1.PersonAtLocationViewState
import cb1.PersonAtLocationPresentationModel
import cloud.standin.CloudStandIn
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.File
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Who is at the location, made by the component, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class PersonAtLocationViewModelTest {

    private val component = AppComponentHolder.appComponent()

    /** The home file's people with [events] as the location's home/away events. */
    private fun viewModelOnHome(vararg events: String): PersonAtLocationViewModel {
        val home = JsonParser.parseString(File("stubs/cloud/home.json").readText()).asJsonObject
        val persons = home.getAsJsonArray("persons")
        // Second person with no assigned devices, so one person can be home while the other is
        // away.
        persons.add(JsonParser.parseString("""{"id": "p-0002", "nickname": "Bo", "assignedDevices": []}"""))
        // The people as the person service reads them (permission and profile as objects).
        persons.forEach {
            it.asJsonObject.add("permission", JsonParser.parseString("""{"accessType": "admin"}"""))
            it.asJsonObject.add("profile", JsonParser.parseString("""{"type": "adult"}"""))
        }
        // No events given: the cloud has none to answer (404).
        if (events.isEmpty()) home.remove("homeaway/events")
        else home.add("homeaway/events", JsonArray().apply { events.forEach { add(JsonParser.parseString(it)) } })
        val file = File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) }
        CloudStandIn.start(file)
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        return component.viewModelFactory.create(PersonAtLocationViewModel::class.java)
    }

    /**
     * Builds one event as JSON text; atHome is inserted unquoted so it parses as a boolean, while
     * the id and the time are quoted strings.
     */
    private fun event(personId: String, atHome: Boolean, at: String) =
        """{"personId": "$personId", "devices": [], "atHome": $atHome, "atHomeChangedAt": "$at"}"""

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Casts the LiveData value on every read, so each use sees the latest state.
     */
    private val PersonAtLocationViewModel.state get() = viewState.value as PersonAtLocationViewState

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun listsThePeopleWhoseLatestEventHasThemAtTheLocation() {
        val viewModel = viewModelOnHome(
            event("p-0001", false, "2026-12-15T07:45:00.000Z"),
            event("p-0001", true, "2026-12-15T17:10:00.000Z"),
            event("p-0002", true, "2026-12-15T08:00:00.000Z"),
            event("p-0002", false, "2026-12-15T18:30:00.000Z")
        )

        viewModel.onFragmentViewCreated()
        // Loading is already true right after the call, before the looper has run any posted work.
        assertTrue(viewModel.state.isLoading)
        await { !viewModel.state.isLoading }

        // p-0001's later event has atHome true, so they are listed with that event's time in epoch
        // millis. p-0002's later event is false, so they are left out even though an earlier event
        // was true.
        assertEquals(
            listOf(PersonAtLocationPresentationModel("p-0001", "Ada", "1", Instant.parse("2026-12-15T17:10:00Z").toEpochMilli())),
            viewModel.state.people
        )
        assertFalse(viewModel.state.isEmptyState)
    }

    @Test
    fun aFailedReadStopsLoadingAndShowsTheError() {
        val viewModel = viewModelOnHome()

        viewModel.onFragmentViewCreated()
        await { !viewModel.state.isLoading }

        // A failed read sets errors, leaves people empty and keeps isEmptyState false.
        assertNotNull(viewModel.errors.value)
        assertEquals(emptyList<PersonAtLocationPresentationModel>(), viewModel.state.people)
        assertFalse(viewModel.state.isEmptyState)
    }

    @Test
    fun nobodyAtTheLocationIsTheEmptyState() {
        // A single away event leaves nobody at the location.
        val viewModel = viewModelOnHome(event("p-0001", false, "2026-12-15T07:45:00.000Z"))

        viewModel.onFragmentViewCreated()
        await { !viewModel.state.isLoading }

        assertEquals(emptyList<PersonAtLocationPresentationModel>(), viewModel.state.people)
        assertTrue(viewModel.state.isEmptyState)
    }
}
