/*
 * Converts a SecurityPolicyApiModel into the TorreNix settings domain model. The content set goes
 * to ContentApiToContentAccessMapper for the access level, and the protection flags are copied
 * across as they are.
 */
package torrenix.mapping2

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.torrenix.model.SecurityPolicyApiModel
import com.galdenix.wifi.data.torrenix.model.ContentApiModel
import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import com.galdenix.wifi.domain.settings.torrenix.model.TorreNixSettingsDomainModel as DigitalSecuritySettings

class TorreNixSettingsMapper(
    private val contentApiToContentAccessMapper: ContentApiToContentAccessMapper
) : ApiToDataMapper<Any, Any>() {

    override fun mapInternal(input: Any): Any {
        // Any input other than a SecurityPolicyApiModel throws a ClassCastException here.
        val securityPolicyApiModel = input as SecurityPolicyApiModel
        // Ad blocking is read straight from the content set, so AD_BLOCKING can be set alongside
        // whatever access level the content mapper picks. The mapper's untyped result is cast to
        // ContentAccess. A null allDevicesSettings becomes Disabled, and a present one becomes
        // Enabled with its four fields copied unchanged.
        return DigitalSecuritySettings(
            contentAccess = contentApiToContentAccessMapper
                .toData(securityPolicyApiModel.content) as ContentAccess,
            isOnlineProtectionEnabled = securityPolicyApiModel.isOnlineProtectionEnabled,
            isAdvancedIotProtectionEnabled = securityPolicyApiModel.isAdvancedIotProtectionEnabled,
            isAdBlockingEnabled = ContentApiModel.AD_BLOCKING in securityPolicyApiModel.content,
            allDevicesSettings = securityPolicyApiModel
                .allDevicesSettings?.let { settings ->
                AllDevicesSecuritySettingsDomainModel.Enabled(
                    workAppropriate = settings.workAppropriate,
                    isAdvancedIotProtectionEnabled = settings.isAdvancedIotProtectionEnabled,
                    isAdBlockingEnabled = settings.isAdBlockingEnabled,
                    isOnlineProtectionEnabled = settings.isOnlineProtectionEnabled,
                )
            } ?: AllDevicesSecuritySettingsDomainModel.Disabled
        )
    }
}
