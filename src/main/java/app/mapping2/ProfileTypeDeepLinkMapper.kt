/*
 * Decodes a deep-link profile string into a profile type, accepting exactly two lowercase values.
 */
package app.mapping2

import app.data.serialization.BaseMapperDecoder
import com.galdenix.common.data.location.model.ProfileTypeDataModel

class ProfileTypeDeepLinkMapper : BaseMapperDecoder<String, ProfileTypeDataModel>() {

    override fun mapValue(input: String): ProfileTypeDataModel = when (input) {
        "smallbusiness" -> ProfileTypeDataModel.SmallBusiness
        "auto" -> ProfileTypeDataModel.Auto
        else -> {
            // Different casing or any other text throws rather than falling back to a default.
            throw IllegalArgumentException("Unknown deep link profile $input")
        }
    }
}
