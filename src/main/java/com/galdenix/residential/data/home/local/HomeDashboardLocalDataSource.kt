/*
 * Stores and reads a location's home feature preferences as JSON strings in a key-value accessor.
 * The save methods map each domain preference to a persistence model, encode the list with
 * kotlinx.serialization, and write it under two keys built from the location id:
 * UserPreferencesKey and HomeDashboardInformationKey. getUserPreferences reads the dashboard key
 * and getDefaultUserPreferences reads the user preferences key. Both reads go through
 * loadHomeDashboardInformation, which decodes the list, falls back to the key's default and maps
 * it back to domain objects. Encoding errors are logged through the accessor's JSON coder logger
 * and rethrown as JsonCoderDataException.
 */
package com.galdenix.residential.data.home.local

import ad0.HomeFeatureUserPreferenceDataToPersistenceMapper
import ad0.HomeFeatureUserPreferencePersistenceToDataMapper
import cd0.HomeFeatureUserPreference
import com.galdenix.common.data.contract.mapper.DatabaseMapperException
import com.galdenix.residential.data.home.local.model.HomeFeatureUserPreferencePersistenceModel
import com.galdenix.source.local.persistence.json.JsonCoderDataException
import gm.PersistenceKey
import gm.PersistenceRequest
import gm.PrimitivePersistenceDataAccessor
import hf.logPersistenceFailure
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import zc0.HomeDashboardDataSource
import zc0.HomeDashboardInformationKey
import zc0.UserPreferencesKey

class HomeDashboardLocalDataSource(
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    private val homeFeatureUserPreferenceDataToPersistenceMapper: HomeFeatureUserPreferenceDataToPersistenceMapper,
    private val homeFeatureUserPreferencePersistenceToDataMapper: HomeFeatureUserPreferencePersistenceToDataMapper
) : HomeDashboardDataSource {

    @Throws(DatabaseMapperException::class, JsonCoderDataException::class)
    override fun saveUserPreferences(userPreferences: List<HomeFeatureUserPreference>, locationId: String) {
        // Mapping runs before any write, so if the mapper throws here, nothing is stored for
        // either key.
        val preferences = userPreferences.map { homeFeatureUserPreferenceDataToPersistenceMapper.toPersistence(it) }
        val encodedPreferences = try {
            // The nullable list type argument picks the same serializer that
            // loadHomeDashboardInformation uses to decode.
            Json.encodeToString<List<HomeFeatureUserPreferencePersistenceModel>?>(preferences)
        } catch (e: Exception) {
            primitivePersistenceDataAccessor.jsonCoder.logger.logError(e)
            throw JsonCoderDataException(e)
        }
        // This write happens before the second encode, so a failure in that encode leaves only the
        // UserPreferencesKey entry updated.
        primitivePersistenceDataAccessor.accessor.putString(
            PersistenceKey.Named(UserPreferencesKey(locationId).key),
            encodedPreferences
        )
        // The input is mapped and encoded a second time, separately, for the dashboard key.
        val dashboardPreferences =
            userPreferences.map { homeFeatureUserPreferenceDataToPersistenceMapper.toPersistence(it) }
        val encodedDashboardPreferences = try {
            Json.encodeToString<List<HomeFeatureUserPreferencePersistenceModel>?>(dashboardPreferences)
        } catch (e: Exception) {
            primitivePersistenceDataAccessor.jsonCoder.logger.logError(e)
            throw JsonCoderDataException(e)
        }
        primitivePersistenceDataAccessor.accessor.putString(
            PersistenceKey.Named(HomeDashboardInformationKey(locationId).key),
            encodedDashboardPreferences
        )
    }

    /**
     * Stores the list under both keys, as saveUserPreferences does.
     */
    override fun saveUserPreferencesAsync(userPreferences: List<HomeFeatureUserPreference>, locationId: String) {
        // Like the synchronous method, this throws JsonCoderDataException on an encode failure,
        // even though it declares no @Throws.
        val preferences = userPreferences.map { homeFeatureUserPreferenceDataToPersistenceMapper.toPersistence(it) }
        val encodedPreferences = try {
            Json.encodeToString<List<HomeFeatureUserPreferencePersistenceModel>?>(preferences)
        } catch (e: Exception) {
            primitivePersistenceDataAccessor.jsonCoder.logger.logError(e)
            throw JsonCoderDataException(e)
        }
        primitivePersistenceDataAccessor.accessor.putString(
            PersistenceKey.Named(UserPreferencesKey(locationId).key),
            encodedPreferences
        )
        // It reuses the single encoded string, so both keys receive identical JSON.
        primitivePersistenceDataAccessor.accessor.putString(
            PersistenceKey.Named(HomeDashboardInformationKey(locationId).key),
            encodedPreferences
        )
    }

    override fun getUserPreferences(locationId: String): List<HomeFeatureUserPreference> {
        return loadHomeDashboardInformation(HomeDashboardInformationKey(locationId))
    }

    override fun getDefaultUserPreferences(locationId: String): List<HomeFeatureUserPreference> {
        return loadHomeDashboardInformation(UserPreferencesKey(locationId))
    }

    // Falls back to the key's default value when nothing is stored or the stored JSON can't be read.
    private fun loadHomeDashboardInformation(
        key: PersistenceRequest<out List<HomeFeatureUserPreferencePersistenceModel>?>
    ): List<HomeFeatureUserPreference> {
        // A null result means nothing is stored under the key, which leads straight to the
        // default.
        val storedValue = primitivePersistenceDataAccessor.accessor.getString(PersistenceKey.Named(key.key))
        val persistenceList = if (storedValue != null) {
            var decoded: List<HomeFeatureUserPreferencePersistenceModel>? = null
            try {
                // The inner catch logs the error and wraps it. The outer catch then catches that
                // wrapper and logs it again with the key, so a decode error never reaches the
                // caller and decoded stays null.
                try {
                    // With ignoreUnknownKeys, an entry such as
                    // {"featureType":"Flex","userHidden":true,"extra":1} still decodes. An
                    // unrecognised featureType string fails the whole list, and the default is
                    // used instead.
                    val json = Json { ignoreUnknownKeys = true }
                    decoded = json.decodeFromString<List<HomeFeatureUserPreferencePersistenceModel>?>(storedValue)
                } catch (e: Exception) {
                    primitivePersistenceDataAccessor.jsonCoder.logger.logError(e)
                    throw JsonCoderDataException(e)
                }
            } catch (e: Exception) {
                logPersistenceFailure(primitivePersistenceDataAccessor, key.key, "Retrieving object from persistence", e)
            }
            // The stored JSON literal null also decodes to null, so it too falls back to the
            // default.
            decoded ?: key.defaultValue()
        } else {
            key.defaultValue()
        }
        // The key's default may itself be null, in which case the result is an empty list.
        return (persistenceList ?: emptyList()).map { homeFeatureUserPreferencePersistenceToDataMapper.toData(it) }
    }
}
