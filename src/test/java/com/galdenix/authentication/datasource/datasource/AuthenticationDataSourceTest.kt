/*
 * Runs the app's authentication data source, taken from AppComponentHolder, against CloudStandIn.
 * The server is started from the stub home JSON before each test and stopped after it. The right
 * password yields Authenticated, with its token and expiry saved in the authentication
 * persistence. A wrong password yields an Error result.
 */
package com.galdenix.authentication.datasource.datasource

import app.AppComponentHolder
import authmodel.AuthenticationCredentials
import authmodel.AuthenticationResult
import cloud.standin.CloudStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persistence.LongPersistenceKey
import persistence.PersistenceKey
import java.io.File

/** E-mail and password sign-in through the app's authentication data source, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationDataSourceTest {

    @Before
    fun startCloud() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun signsInAndKeepsTheToken() = runBlocking {
        val component = AppComponentHolder.appComponent()
        val before = System.currentTimeMillis()

        // The cast fails the test with ClassCastException if sign-in returns anything but
        // Authenticated.
        val result = component.authenticationDataSource.authenticateWithCredentials(
            AuthenticationCredentials("ada@example.test", "correct horse")
        ) as AuthenticationResult.Authenticated

        val store = component.authenticationPersistence
        assertEquals(result.accessToken, store.getString(PersistenceKey.ACCESS_TOKEN))
        assertEquals("5f1c0a9e2b7d4e0012345678", result.userId)
        // The token's time to live (seconds) is kept as an expiry in milliseconds.
        assertTrue(store.getLong(LongPersistenceKey.TOKEN_EXPIRY) >= before + result.expiresIn * 1000L)
    }

    @Test
    fun aWrongPasswordAnswersAnError() = runBlocking {
        val result = AppComponentHolder.appComponent().authenticationDataSource.authenticateWithCredentials(
            AuthenticationCredentials("ada@example.test", "wrong")
        )

        assertTrue(result is AuthenticationResult.Error)
    }
}
