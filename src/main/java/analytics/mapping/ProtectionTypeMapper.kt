package analytics.mapping

import com.galdenix.torrenix.data.datasource.remote.model.securityevents.TorreNixEventsProtectionTypeApiModel
import securityquery.TorreNixProtectionType

/**
 * Maps a [TorreNixProtectionType] to the corresponding
 * [TorreNixEventsProtectionTypeApiModel], or null when no protection type is set.
 */
class ProtectionTypeMapper {

    /**
     * Unspecified gives null, so callers receive no protection type rather than a default.
     */
    fun toApiModel(input: TorreNixProtectionType): TorreNixEventsProtectionTypeApiModel? {
        return when (input) {
            TorreNixProtectionType.Unspecified -> null
            TorreNixProtectionType.JalroLio -> TorreNixEventsProtectionTypeApiModel.OUTSIDE_HOME_PROTECTION
            TorreNixProtectionType.InsideHome -> TorreNixEventsProtectionTypeApiModel.INSIDE_HOME_PROTECTION
        }
    }
}
