package locationsettingsrepository

import locationsettings.MultipleLocationDetails

/** The settings list of the locations the user owns through the partner's accounts. */
interface BellAccountLocationsSettingsRepository {

    suspend fun settings(): MultipleLocationDetails
}
