/*
 * Builds a MagicLinkEmailRequest from a NotificationOptionsDataModel. The id is kept, and the
 * nested options are converted by the injected ProfileDataToApiMapper, which in turn maps the
 * profile type.
 */
package authentication.mapper

import com.galdenix.common.data.customer.model.NotificationOptionsDataModel
import com.galdenix.authentication.datasource.model.MagicLinkEmailRequest
import io.reactivex.DataToApiMapper

class NotificationOptionsDataToApiMapper(
    private val notificationOptionsDataToApiModelMapper: ProfileDataToApiMapper
) : DataToApiMapper<NotificationOptionsDataModel, MagicLinkEmailRequest>() {

    override fun mapInternal(input: NotificationOptionsDataModel): MagicLinkEmailRequest =
        MagicLinkEmailRequest(
            id = input.id,
            notificationOptions = notificationOptionsDataToApiModelMapper.map(input.options)
        )

}
