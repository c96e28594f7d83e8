/*
 * Reads an untyped key-value update request into a typed data request.
 */
package app.person.mapper

import com.galdenix.wifi.domain.person.usecase.UpdatePersonRequestKey
import io.reactivex.DataToApiMapper
import persondata.UpdatePersonDataRequest

class UpdatePersonRequestToDataMapper : DataToApiMapper<Map<UpdatePersonRequestKey, Any?>, UpdatePersonDataRequest>() {
    /**
     * ID uses a hard cast, so a missing or non-string id throws. The other three fields use safe
     * casts and become null when absent or of another type.
     */
    override fun mapInternal(input: Map<UpdatePersonRequestKey, Any?>) = UpdatePersonDataRequest(
        id = input[UpdatePersonRequestKey.ID] as String,
        name = input[UpdatePersonRequestKey.NAME] as? String,
        profileImage = input[UpdatePersonRequestKey.PROFILE_IMAGE] as? String,
        email = input[UpdatePersonRequestKey.EMAIL] as? String
    )
}
