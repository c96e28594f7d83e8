package com.galdenix.residential.data.core.wifipassword.datasource.remote.model

import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.device.Freeze
import com.zenlafen.plume.domain.entity.device.TimeTemplate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sv.AccessZoneDomainModel.AccessZoneTypeDomainModel
import sv.TimeTemplateDomainModel.TemplateTypeDomainModel

/** The Wi-Fi dashboard and its devices in the domain's terms, read through the app's service. */
@RunWith(RobolectricTestRunner::class)
class LegacyApiToDomainMapperTest {

    @After
    fun tearDown() = CloudStandIn.stop()

    @Test
    fun theDashboardKeepsItsZonesWithTheirPasswordsAndDevices() {
        val url = CloudStandIn.start()
        val home = CloudStandIn.home()
        val component = AppComponentHolder.appComponent()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        // One home zone with a single enabled key and one accessible device, plus a guest zone.
        // The guest type maps to GUEST and the zone order is kept.
        val dashboard = """{"ssid":"Home","accessZones":[{"id":1,"type":"home",
            "keys":[{"id":7,"encryptionKey":"secret","enable":true}],
            "accessibleDevicesDecorated":[{"mac":"a4:83:e7:11:22:33","name":"Phone"}]},
            {"id":3,"type":"guests","description":"Guests"}]}"""
        // The path is built from the session values just set, so the PUT targets the same location
        // the service reads.
        OkHttpClient().newCall(
            Request.Builder().url(url + "Customers/${component.accountSession.userId}/locations/" +
                "${component.accountSession.locationId}/appFacade/wifiDashboard").header("Authorization", CloudStandIn.signIn())
                .put(dashboard.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()

        // The mapped dashboard's zone, key and device lists are nullable, hence the !! reads
        // below.
        val domain = component.residentialWiFiPasswordService.getWiFiDashboard().execute().body()!!.toDomain()

        assertEquals("Home", domain.ssid)
        assertEquals(listOf(AccessZoneTypeDomainModel.HOME, AccessZoneTypeDomainModel.GUEST), domain.accessZones!!.map { it.type })
        val homeZone = domain.accessZones!!.first()
        assertEquals(7, homeZone.keys!!.single().id)
        assertTrue(homeZone.keys!!.single().isEnabled)
        assertEquals("a4:83:e7:11:22:33", homeZone.accessibleDevices!!.single().mac)
    }

    @Test
    fun aDevicesFreezeNamesTheTemplateThatFreezesIt() {
        // A frozen device with one enabled BED_NIGHT template. The mapped freeze names that
        // template as the frozen one and reports itself frozen.
        val device = Device("a4:83:e7:11:22:33").apply {
            freeze = Freeze(isFrozen = true).apply {
                timeTemplates = arrayListOf(TimeTemplate(id = TimeTemplate.TemplateType.BED_NIGHT, enable = true))
            }
        }

        val freeze = device.toDomain().freeze!!

        assertEquals(TemplateTypeDomainModel.BED_NIGHT, freeze.frozenTemplate!!.id)
        assertTrue(freeze.isFrozenCalculated)
    }
}
