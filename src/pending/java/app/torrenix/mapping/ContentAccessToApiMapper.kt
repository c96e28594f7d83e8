/*
 * Translates the content-access level and the ad-blocking switch into the list of API content
 * entries.
 */
package app.torrenix.mapping

import app.securitysettings.SecuritySettingsData
import com.galdenix.wifi.data.torrenix.model.ContentApiModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import io.reactivex.DataToApiMapper

class ContentAccessToApiMapper : DataToApiMapper<SecuritySettingsData, List<ContentApiModel>>() {

    override fun mapInternal(input: SecuritySettingsData): List<ContentApiModel> {
        // The when covers every ContentAccess case without an else branch, so it yields at most
        // one entry. NoLimits yields none.
        val contentAccessApiList = when (input.contentAccess) {
            ContentAccess.NoLimits -> emptyList()
            ContentAccess.LocationAppropriate -> listOf(ContentApiModel.LOCATION_APPROPRIATE)
            ContentAccess.Kids -> listOf(ContentApiModel.KIDS)
            ContentAccess.Teenagers -> listOf(ContentApiModel.TEENAGERS)
            ContentAccess.AdultAndSensitive -> listOf(ContentApiModel.ADULT_SENSITIVE)
        }.toMutableList()
        // The entry is appended last. For example, Kids with ad blocking gives [KIDS,
        // AD_BLOCKING], while NoLimits without it gives an empty list.
        if (input.adBlockingEnabled) {
            contentAccessApiList.add(ContentApiModel.AD_BLOCKING)
        }
        return contentAccessApiList
    }
}
