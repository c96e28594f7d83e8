/*
 * Checks the component's local store of partner accounts. A saved list reads back equal, each
 * pending identity-check flag reports true once and then false, and an account kept in older
 * single-account keys is moved into the list on first read.
 */
package com.galdenix.partner.bell.data.location.local

import app.AppComponentHolder
import bell.auth.model.BellAccountInformationDataModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persistence.StringPersistenceKey

/** The partner's accounts kept on the phone, the older single account moved in, each identity check prompted once. */
@RunWith(RobolectricTestRunner::class)
class BellAccountsLocalDataSourceTest {

    private val component = AppComponentHolder.appComponent()
    private val accounts = component.bellAccountsLocalSource

    @Test
    fun savedAccountsReadBackAndPromptOnce() {
        val account = BellAccountInformationDataModel("Home", "c1", "l1", "token", "A-1")
        accounts.saveAccounts(listOf(account), hasBellPendingIdentityCheck = true, hasPplPendingIdentityCheck = true)

        assertEquals(listOf(account), accounts.getAccounts().toList())
        // Each flag is consumed by its first query: true on the first call and false on the
        // second, for both the Bell and the Ppl check.
        assertTrue(accounts.shouldNotifyBellPendingIdentityCheck())
        assertFalse(accounts.shouldNotifyBellPendingIdentityCheck())
        assertTrue(accounts.isPplIdentityCheckNeededNow())
        assertFalse(accounts.isPplIdentityCheckNeededNow())
    }

    @Test
    fun anOlderSingleAccountIsMovedIntoTheList() {
        val store = component.authenticationPersistence
        // Written straight to storage, so getAccounts() finds only the older keys and has to build
        // the list from them.
        store.storage.write(StringPersistenceKey.PplEmail, "ppl@example.com")
        store.storage.write(StringPersistenceKey.AccountNumber, "A-7")

        val moved = accounts.getAccounts().single()

        assertEquals("A-7", moved.accountId)
        // The move deletes the old email key and keeps the moved account, so a second read returns
        // the same single account.
        assertEquals(null, store.getString(StringPersistenceKey.PplEmail))
        assertEquals(listOf(moved), accounts.getAccounts().toList())
    }
}
