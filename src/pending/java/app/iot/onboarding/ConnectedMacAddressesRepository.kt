/*
 * Persists a list of strings as one JSON string in a key-value store, under a string key named
 * after MacAddressPersistenceKeys.connectedMacAddresses. Saving encodes the list and writes it. If
 * encoding fails, the error is logged through the JSON coder's logger and rethrown as
 * JsonCoderDataException, so nothing is written. Loading reads the same key and decodes it, and a
 * decoding failure does not reach the caller. A missing value, an undecodable value or a stored
 * JSON null all fall back to the key's default, and a null default becomes an empty list.
 */
package app.iot.onboarding

import com.galdenix.source.local.persistence.json.JsonCoderDataException
import errorreporting.logPersistenceError
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import macaddresses.ConnectedMacAddressesStore
import persistence.PersistenceKey
import persistence.PrimitivePersistenceDataAccessor

class ConnectedMacAddressesRepository(
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor
) : ConnectedMacAddressesStore {
    override fun saveMacAddresses(macAddresses: List<String>) {
        val key = MacAddressPersistenceKeys.connectedMacAddresses
        val keyValueStore = primitivePersistenceDataAccessor.keyValueStore
        // Load builds the same StringKey from key.name, so both methods must keep using that name
        // for saved lists to be found again.
        val persistenceKey = PersistenceKey.StringKey(key.name)
        val jsonCoder = primitivePersistenceDataAccessor.jsonCoder
        val encodedMacAddresses = try {
            // Uses the default Json configuration, so a list of "x" and "y" is stored as
            // ["x","y"].
            Json.encodeToString(macAddresses)
        } catch (exception: Exception) {
            jsonCoder.logger.logException(exception)
            throw JsonCoderDataException(exception)
        }
        keyValueStore.putString(persistenceKey, encodedMacAddresses)
    }

    override fun loadMacAddresses(): List<String> {
        val key = MacAddressPersistenceKeys.connectedMacAddresses
        val storedValue = primitivePersistenceDataAccessor.keyValueStore.getString(
            PersistenceKey.StringKey(key.name)
        )
        // A value that cannot be decoded is reported and replaced by the key's default.
        val nullableMacAddresses = if (storedValue != null) {
            var decodedMacAddresses: List<String>? = null
            try {
                val jsonCoder = primitivePersistenceDataAccessor.jsonCoder
                try {
                    // The target type is nullable, so a stored JSON null literal decodes to null
                    // without an exception and then falls to key.default below.
                    decodedMacAddresses = Json { ignoreUnknownKeys = true }
                        .decodeFromString<List<String>?>(storedValue)
                } catch (exception: Exception) {
                    jsonCoder.logger.logException(exception)
                    throw JsonCoderDataException(exception)
                }
            } catch (exception: Exception) {
                // Runs after the inner catch has logged and wrapped the error, so a decode failure
                // is logged twice: once by the coder's logger and once here with the key name.
                logPersistenceError(
                    primitivePersistenceDataAccessor,
                    key.name,
                    "Retrieving object from persistence",
                    exception
                )
            }
            decodedMacAddresses ?: key.default
        } else {
            key.default
        }
        // Covers a null key.default, so callers always receive a list. An empty list is returned
        // when neither stored nor default data exists.
        return nullableMacAddresses ?: emptyList()
    }
}
