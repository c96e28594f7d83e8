/*
 * Checks that the application, which is also the component holder's instance, wraps contexts in
 * the locale stored on the account session, and returns the same context object when no locale is
 * set.
 */
package com.zenlafen.bell

import org.robolectric.RuntimeEnvironment
import app.AppComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BellApplicationTest {

    private val application = RuntimeEnvironment.getApplication() as BellApplication

    @Test
    fun wrapsContextsInTheLanguageTheUserChose() {
        assertSame(application, AppComponentHolder.instance)
        val session = AppComponentHolder.appComponent().accountSession
        // The session's locale is what makes the wrap apply a language.
        session.locale = Locale.FRENCH

        val wrapped = application.wrapContext(application)

        assertEquals(Locale.FRENCH, wrapped.resources.configuration.locales[0])
    }

    @Test
    fun leavesContextsAsTheyAreWithoutAChoice() {
        // Expects the very same object back, not a new context, when no locale was chosen.
        assertSame(application, application.wrapContext(application))
    }
}
