/*
 * Turns a data-layer ContentAccessDataModel into the domain ContentAccess used by the settings. It
 * pairs cases whose names differ, such as KidAppropriate with Kids, TeenagerFriendly with
 * Teenagers and AdultSensitive with AdultAndSensitive.
 */
package app.person.mapper

import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import domainmapper.DomainMapper
import com.galdenix.wifi.data.person.model.ContentAccessDataModel

internal class ContentAccessDataToDomainMapper : DomainMapper<ContentAccessDataModel, ContentAccess>() {
    override fun mapInternal(input: ContentAccessDataModel): ContentAccess {
        return when (input) {
            ContentAccessDataModel.NoLimits -> ContentAccess.NoLimits
            ContentAccessDataModel.KidAppropriate -> ContentAccess.Kids
            ContentAccessDataModel.TeenagerFriendly -> ContentAccess.Teenagers
            ContentAccessDataModel.AdultSensitive -> ContentAccess.AdultAndSensitive
        }
    }
}
