package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import cloud.standin.CloudStandIn
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.timeout.datasource.remote.DeviceOwnerTimeoutService
import com.galdenix.wifi.data.timeout.repository.DeviceOwnerTimeoutDataRepository
import com.galdenix.wifi.domain.timeout.model.deviceowner.DeviceOwnerTimeoutStateDomainModel
import coroutine.CoroutineContextProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import timeoutcontract.DeviceOwnerTimeoutContract.DeviceOwnerTimeoutQuery
import timeoutmodel.ModifyDeviceOwnerTimeoutRequest
import timeoutmodel.StartDeviceOwnerTimeoutRequest
import java.io.File

class DeviceOwnerTimeoutUseCaseTest {

    private val now = 1_800_000_000_000L
    private val person = DeviceOwnerTimeoutQuery.Person("p-0001")
    private val contexts = CoroutineContextProvider()
    private lateinit var repository: DeviceOwnerTimeoutDataRepository

    @Before
    fun setUp() {
        val url = Url(CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME)))
        val home = CloudStandIn.home()
        val session = object : NetworkClient.Session {
            override fun accessToken(): String? = null
            override fun customerId() = home.getAsJsonObject("customer").get("id").asString
            override fun locationId() = home.getAsJsonObject("location").get("id").asString
        }
        val client = NetworkClient(
            NetworkClient.Configuration(url.host, url.port, listOf(URLProtocol.HTTP)),
            { configure -> HttpClient(OkHttp, configure) },
            session,
        )
        repository = DeviceOwnerTimeoutDataRepository(DeviceOwnerTimeoutService(client)) { now }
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

        assertEquals(DeviceOwnerTimeoutStateDomainModel.Timed(1800), running)
        assertEquals(DeviceOwnerTimeoutStateDomainModel.NotStarted, cleared)
        assertEquals(
            listOf("PUT", "GET", "DELETE", "GET"),
            CloudStandIn.received().filter { it.endsWith("persons/p-0001/freeze/autoExpire") }.map { it.substringBefore(' ') }
        )
    }

    @Test
    fun aLongTimeoutStepsUpByTenMinutesAndTheLocationsHasNoEndWithoutDuration() = runBlocking {
        val modified = ModifyDeviceOwnerTimeoutUseCaseImpl(repository, contexts)
            .execute(ModifyDeviceOwnerTimeoutRequest(person, currentSeconds = 600, increment = true))
        val location = StartDeviceOwnerTimeoutUseCaseImpl(repository, contexts)
            .execute(StartDeviceOwnerTimeoutRequest(DeviceOwnerTimeoutQuery.Location, durationSeconds = null))

        assertEquals(DeviceOwnerTimeoutStateDomainModel.Timed(1200), modified)
        assertEquals(DeviceOwnerTimeoutStateDomainModel.Indefinite, location)
    }
}
