package com.galdenix.partner.bell.data.authentication.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.AppComponentHolder
import bell.auth.model.BellAccountInformationDataModel
import kotlinx.coroutines.runBlocking
import oj.SignInSessionInvalid
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkInfo

/** GX-20: the partner's session holds on the network it was made on, and ends on another one. */
@RunWith(RobolectricTestRunner::class)
class BellSessionDataRepositoryTest {

    private val component = AppComponentHolder.appComponent()

    private fun joinNetwork(type: Int) {
        val context: Context = RuntimeEnvironment.getApplication()
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        Shadow.extract<ShadowConnectivityManager>(connectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
        )
    }

    @Test
    fun aSessionHoldsOnItsNetworkAndEndsOnAnother() = runBlocking {
        // No session yet: nothing to end.
        assertTrue(component.bellSessionCheck.check())

        joinNetwork(ConnectivityManager.TYPE_WIFI)
        component.bellAccountsLocalSource.saveAccounts(
            listOf(BellAccountInformationDataModel("Home", "c1", "l1", "token", "A-1")), false, false
        )
        component.authenticationPersistence.putString(tb0.SignInSessionKey, "session-1")
        assertTrue(component.bellSessionCheck.check())

        joinNetwork(ConnectivityManager.TYPE_MOBILE)
        assertFalse(component.bellSessionCheck.check())
        assertTrue(component.errorChannelService.errors.replayCache.single() is SignInSessionInvalid)
    }
}
