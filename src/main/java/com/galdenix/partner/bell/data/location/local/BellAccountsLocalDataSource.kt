/*
 * Stores a collection of Bell account records as one JSON string in key-value persistence,
 * together with boolean flags for pending identity checks and the network id current at save time.
 * Reads decode that JSON leniently and fall back to the key's default value on failure. When the
 * list comes back empty, reads move a single account held under separate string keys into the list
 * by saving it and deleting some of those keys. Both identity-check queries consume one-shot
 * flags: each reads its flag and then clears it, so a repeated call returns false until
 * saveAccounts sets the flag again.
 */
package com.galdenix.partner.bell.data.location.local

import bell.auth.model.BellAccountInformationDataModel
import bellaccounts.BellAccountsDataSource
import bellaccounts.BellPendingIdentityCheckNotificationKey
import bellaccounts.HasBellPendingIdentityCheckKey
import bellaccounts.HasPplPendingIdentityCheckKey
import bellaccounts.PplIdentityCheckPromptKey
import bellaccounts.SavedAccountsNetworkIdKey
import bellaccountspersistence.BellAccountsPersistenceKey
import com.galdenix.source.local.persistence.json.JsonCoderDataException
import jsoncoding.JsonCoderFailures
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import persistence.BooleanPersistenceKey
import persistence.PrimitivePersistenceDataAccessor
import persistence.StringPersistenceKey
import persistencelogging.PersistenceErrorLogger
import systemnetwork.SystemNetworkDataSource

class BellAccountsLocalDataSource(
    private val systemNetworkSource: SystemNetworkDataSource,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor
) : BellAccountsDataSource {

    /**
     * Encoding happens before any write, so an encoding failure is logged, rethrown wrapped, and
     * leaves every stored value unchanged. The notification flag copies the Bell pending value,
     * and the PPL prompt flag is always set to true, which makes the two consuming queries below
     * ready to answer once more after each save.
     */
    override fun saveAccounts(
        bellAccounts: Collection<BellAccountInformationDataModel>,
        hasBellPendingIdentityCheck: Boolean,
        hasPplPendingIdentityCheck: Boolean
    ) {
        val accountsKey = BellAccountsPersistenceKey
        // The accounts key is wrapped as a custom string key so the raw storage layer can write
        // the JSON text under the same name the read path uses.
        val storageKey = StringPersistenceKey.Custom(accountsKey.key)
        val jsonCoder = primitivePersistenceDataAccessor.jsonCoder
        val encodedAccounts = try {
            Json.encodeToString(bellAccounts)
        } catch (e: Exception) {
            throw JsonCoderFailures.logAndWrap(jsonCoder.logger, e, e)
        }
        primitivePersistenceDataAccessor.storage.write(storageKey, encodedAccounts)
        primitivePersistenceDataAccessor.putBoolean(HasBellPendingIdentityCheckKey, hasBellPendingIdentityCheck)
        primitivePersistenceDataAccessor.putBoolean(HasPplPendingIdentityCheckKey, hasPplPendingIdentityCheck)
        primitivePersistenceDataAccessor.putBoolean(BellPendingIdentityCheckNotificationKey, hasBellPendingIdentityCheck)
        primitivePersistenceDataAccessor.putBoolean(PplIdentityCheckPromptKey, true)
        primitivePersistenceDataAccessor.put(SavedAccountsNetworkIdKey, systemNetworkSource.getCurrentNetworkId())
    }

    override fun hasBellPendingIdentityCheck(): Boolean {
        return primitivePersistenceDataAccessor.getBoolean(HasBellPendingIdentityCheckKey)
    }

    /**
     * Returns the stored list, a migrated single-account list, or an empty list, and never throws
     * on bad stored JSON.
     */
    override fun getAccounts(): Collection<BellAccountInformationDataModel> {
        val accountsKey = BellAccountsPersistenceKey
        val storedJson =
            primitivePersistenceDataAccessor.storage.read(StringPersistenceKey.Custom(accountsKey.key))
        val storedAccounts: List<BellAccountInformationDataModel>? = if (storedJson != null) {
            var decodedAccounts: List<BellAccountInformationDataModel>? = null
            try {
                val jsonCoder = primitivePersistenceDataAccessor.jsonCoder
                try {
                    // ignoreUnknownKeys lets stored JSON that has extra fields still decode
                    // instead of failing.
                    decodedAccounts = Json { ignoreUnknownKeys = true }
                        .decodeFromString<List<BellAccountInformationDataModel>?>(storedJson)
                } catch (e: Exception) {
                    jsonCoder.logger.logException(e)
                    // The wrapped exception is caught by the outer handler just below, logged a
                    // second time with the key name, and swallowed, leaving decodedAccounts null.
                    throw JsonCoderDataException(e)
                }
            } catch (e: Exception) {
                PersistenceErrorLogger.logError(
                    primitivePersistenceDataAccessor,
                    accountsKey.key,
                    "Retrieving object from persistence",
                    e
                )
            }
            // The key's default may itself be null; the elvis on the next statement turns that
            // into an empty list.
            decodedAccounts ?: accountsKey.defaultValue
        } else {
            accountsKey.defaultValue
        }
        var listBellAccountInformationDataModel: Collection<BellAccountInformationDataModel> =
            storedAccounts ?: emptyList()
        // Migration runs whenever the list is empty, whether nothing was stored, decoding failed
        // or an empty array was saved.
        if (listBellAccountInformationDataModel.isEmpty()) {
            // Move a single account kept under separate string keys into the account list
            val bellEmail = primitivePersistenceDataAccessor.getString(StringPersistenceKey.BellEmail).orEmpty()
            val pplEmail = primitivePersistenceDataAccessor.getString(StringPersistenceKey.PplEmail).orEmpty()
            // Only the PPL email decides whether migration happens; a missing Bell email, name or
            // account number becomes an empty string.
            if (pplEmail.isNotEmpty()) {
                val firstName = primitivePersistenceDataAccessor.getString(StringPersistenceKey.FirstName).orEmpty()
                val lastName = primitivePersistenceDataAccessor.getString(StringPersistenceKey.LastName).orEmpty()
                val accountNumber =
                    primitivePersistenceDataAccessor.getString(StringPersistenceKey.AccountNumber).orEmpty()
                listBellAccountInformationDataModel = listOf(
                    BellAccountInformationDataModel(
                        bellEmail,
                        firstName,
                        lastName,
                        pplEmail,
                        accountNumber
                    )
                )
                // The Bell pending value comes from the old boolean key, and PPL pending is saved
                // as false. If encoding throws here, the old keys are not yet removed, so the next
                // read tries the migration again.
                saveAccounts(
                    listBellAccountInformationDataModel,
                    primitivePersistenceDataAccessor.getBoolean(BooleanPersistenceKey.BellPendingIdentityCheck),
                    false
                )
                primitivePersistenceDataAccessor.remove(StringPersistenceKey.BellEmail.key)
                primitivePersistenceDataAccessor.remove(StringPersistenceKey.AccountNumber.key)
                primitivePersistenceDataAccessor.remove(StringPersistenceKey.PplEmail.key)
                primitivePersistenceDataAccessor.remove(BooleanPersistenceKey.BellPendingIdentityCheck.key)
            } else {
                listBellAccountInformationDataModel = emptyList()
            }
        }
        return listBellAccountInformationDataModel
    }

    /**
     * Returns true only when a Bell check is pending and the notification flag has stayed set
     * since the last save; the flag is cleared on every call. Example: after saveAccounts(list,
     * true, false) the first call returns true and the second returns false.
     */
    override fun shouldNotifyBellPendingIdentityCheck(): Boolean {
        val hadBeenNotified = primitivePersistenceDataAccessor.getBoolean(BellPendingIdentityCheckNotificationKey)
        primitivePersistenceDataAccessor.putBoolean(BellPendingIdentityCheckNotificationKey, false)
        return primitivePersistenceDataAccessor.getBoolean(HasBellPendingIdentityCheckKey) && hadBeenNotified
    }

    /**
     * Example: after saveAccounts(list, false, true) the first call returns true, because the
     * prompt flag was set by the save, and later calls return false.
     */
    override fun isPplIdentityCheckNeededNow(): Boolean {
        val identityCheckNeededNow =
            primitivePersistenceDataAccessor.getBoolean(PplIdentityCheckPromptKey) &&
                primitivePersistenceDataAccessor.getBoolean(HasPplPendingIdentityCheckKey)
        primitivePersistenceDataAccessor.putBoolean(PplIdentityCheckPromptKey, false)
        return identityCheckNeededNow
    }
}
