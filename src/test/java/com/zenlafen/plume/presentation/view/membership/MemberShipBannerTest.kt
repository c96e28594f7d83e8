/*
 * Binds membership banner states one after another to a single banner and checks its text and the
 * renew button.
 */
package com.zenlafen.plume.presentation.view.membership

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Runs under a plain Application instead of the app's own application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemberShipBannerTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun expiringMembershipShowsDaysLeftAndRenewalThenRenewingHidesRenewNow() {
        val banner = MemberShipBanner(context, null)
        // animate is switched off on each state before bind, and the asserts read the views right
        // after bind without idling the looper.
        banner.bind(MemberShipBanner.BannerState.ExpiresSoon(remainingDays = "3", isConnected = true).apply { animate = false })

        assertEquals(View.VISIBLE, banner.visibility)
        // The remainingDays string "3" is formatted into the sentence as it is.
        assertEquals("Your membership expires in 3 days", banner.findViewById<TextView>(R.id.membershipText_).text.toString())
        assertEquals(View.VISIBLE, banner.findViewById<TextView>(R.id.renewNow).visibility)

        banner.bind(MemberShipBanner.BannerState.RenewingInProgress(expiredOn = "", isConnected = true).apply { animate = false })
        // The same banner is rebound, so this checks that a later state hides a button an earlier
        // state showed.
        assertEquals(View.GONE, banner.findViewById<TextView>(R.id.renewNow).visibility)
    }
}
