package authentication.mapper

import com.galdenix.common.data.customer.model.NotificationOptionsDataModel
import com.galdenix.authentication.datasource.model.MagicLinkEmailRequest
import io.reactivex.a_2

class NotificationOptionsDataToApiMapper(
    private val notificationOptionsDataToApiModelMapper: ProfileDataToApiMapper
) : a_2<NotificationOptionsDataModel, MagicLinkEmailRequest>() {

    /**
     * The field named notificationOptionsDataToApiModelMapper is a ProfileDataToApiMapper, so the
     * options are converted as profile data while the id is copied.
     */
    override fun e(input: NotificationOptionsDataModel): MagicLinkEmailRequest =
        MagicLinkEmailRequest(
            id = input.id,
            notificationOptions = notificationOptionsDataToApiModelMapper.g(input.options)
        )

}
