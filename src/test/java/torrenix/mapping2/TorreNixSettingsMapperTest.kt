/*
 * Checks that TorreNixSettingsMapper turns a security policy decoded from cloud JSON into the
 * settings domain model. One test compares a whole result built from a full policy. The other
 * checks the defaults used when parts of the policy are absent. Policies are decoded with the
 * default kotlinx Json, which rejects unknown keys, so the JSON keys must match the API model's
 * fields.
 */
package torrenix.mapping2

import com.galdenix.wifi.data.torrenix.model.SecurityPolicyApiModel
import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import com.galdenix.wifi.domain.settings.torrenix.model.TorreNixSettingsDomainModel
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** Digital-security settings: the cloud's security policy read into the settings the screen shows. */
class TorreNixSettingsMapperTest {

    private val mapper = TorreNixSettingsMapper(ContentApiToContentAccessMapper())

    @Test
    fun policyFromTheCloudBecomesTheSettings() {
        // The "content" list holds both "kids" and "adBlocking", and the expected model reads it
        // as Kids access with ad blocking on, so one list feeds two settings.
        val policy = Json.decodeFromString<SecurityPolicyApiModel>(
            """{"content":["kids","adBlocking"],"secureAndProtect":true,"iotProtect":false,
               "appliesToAllDevices":{"workAppropriate":true,"adBlocking":false,"secureAndProtect":true,"iotProtect":true}}"""
        )

        // A present "appliesToAllDevices" object becomes Enabled, each of its flags copied
        // independently of the top-level ones, for example adBlocking false here against true
        // above.
        assertEquals(
            TorreNixSettingsDomainModel(
                contentAccess = ContentAccess.Kids,
                isOnlineProtectionEnabled = true,
                isAdvancedIotProtectionEnabled = false,
                isAdBlockingEnabled = true,
                allDevicesSettings = AllDevicesSecuritySettingsDomainModel.Enabled(
                    workAppropriate = true,
                    isAdvancedIotProtectionEnabled = true,
                    isAdBlockingEnabled = false,
                    isOnlineProtectionEnabled = true,
                ),
            ),
            mapper.toData(policy)
        )
    }

    @Test
    fun noContentAndNoAllDevicesPartMeansNoLimitsAndDisabled() {
        // Neither "content" nor "appliesToAllDevices" is present, only the two required-looking
        // flags.
        val policy = Json.decodeFromString<SecurityPolicyApiModel>("""{"secureAndProtect":false,"iotProtect":false}""")
        // The cast fails the test if toData gives anything other than the settings model.
        val settings = mapper.toData(policy) as TorreNixSettingsDomainModel

        assertEquals(ContentAccess.NoLimits, settings.contentAccess)
        assertEquals(AllDevicesSecuritySettingsDomainModel.Disabled, settings.allDevicesSettings)
    }
}
