package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.wifi.data.timeout.datasource.remote.DeviceOwnerTimeoutService
import com.galdenix.wifi.data.timeout.repository.DeviceOwnerTimeoutDataRepository
import com.galdenix.wifi.domain.timeout.model.deviceowner.DeviceOwnerTimeoutStateDomainModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timeoutcontract.DeviceOwnerTimeoutContract.DeviceOwnerTimeoutQuery
import timeoutmodel.ModifyDeviceOwnerTimeoutRequest
import timeoutmodel.StartDeviceOwnerTimeoutRequest

/** The person and location timeouts through the app's cloud client against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceOwnerTimeoutUseCaseTest {

    /**
     * Fixed value returned by the repository's time lambda, so every call in a test sees the same
     * moment.
     */
    private val now = 1_800_000_000_000L
    private val person = DeviceOwnerTimeoutQuery.Person("p-0001")
    /**
     * One context provider shared by every use case instance in these tests.
     */
    private val contexts = CoroutineContextProvider()
    private lateinit var repository: DeviceOwnerTimeoutDataRepository

    @Before
    fun setUp() {
        CloudStandIn.start()
        val home = CloudStandIn.home()
        val component = AppComponentHolder.appComponent()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        repository = DeviceOwnerTimeoutDataRepository(DeviceOwnerTimeoutService(component.networkClient)) { now }
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun startsReadsAndClearsAPersonsTimeout() = runBlocking {
        StartDeviceOwnerTimeoutUseCaseImpl(repository, contexts)
            .execute(StartDeviceOwnerTimeoutRequest(person, durationSeconds = 1800))

        val running = GetDeviceOwnerTimeoutStateUseCaseImpl(repository, contexts).execute(person)
        ClearDeviceOwnerTimeoutUseCaseImpl(repository, contexts).execute(person)
        val cleared = GetDeviceOwnerTimeoutStateUseCaseImpl(repository, contexts).execute(person)

        // The running state reads back as Timed with the same 1800 seconds it was started with.
        assertEquals(DeviceOwnerTimeoutStateDomainModel.Timed(1800), running)
        assertEquals(DeviceOwnerTimeoutStateDomainModel.NotStarted, cleared)
        // Request order on the person's endpoint: PUT to start, GET to read, DELETE to clear, then
        // GET to read the cleared state. substringBefore(' ') keeps only the method.
        assertEquals(
            listOf("PUT", "GET", "DELETE", "GET"),
            CloudStandIn.received().filter { it.endsWith("persons/p-0001/freeze/autoExpire") }.map { it.substringBefore(' ') }
        )
    }

    @Test
    fun aLongTimeoutStepsUpByTenMinutesAndTheLocationsHasNoEndWithoutDuration() = runBlocking {
        // Stepping up from 600 seconds gives 1200, a step of 600 seconds, which is the ten minutes
        // the test name refers to.
        val modified = ModifyDeviceOwnerTimeoutUseCaseImpl(repository, contexts)
            .execute(ModifyDeviceOwnerTimeoutRequest(person, currentSeconds = 600, increment = true))
        // A null duration on the Location query comes back as Indefinite rather than Timed.
        val location = StartDeviceOwnerTimeoutUseCaseImpl(repository, contexts)
            .execute(StartDeviceOwnerTimeoutRequest(DeviceOwnerTimeoutQuery.Location, durationSeconds = null))

        assertEquals(DeviceOwnerTimeoutStateDomainModel.Timed(1200), modified)
        assertEquals(DeviceOwnerTimeoutStateDomainModel.Indefinite, location)
    }
}
