package com.galdenix.partner.bell.data.authentication.support.repository

import app.AppComponentHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import partner.domain.LoginAccountType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tf.PasswordResetMethod
import java.util.Locale

/** The partner's create-account link is the configured one for the account type and language; a plain configured link serves all. */
@RunWith(RobolectricTestRunner::class)
class SupportLinksDataRepositoryTest {

    private val component = AppComponentHolder.appComponent()
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun linksFollowTheAccountTypeAndLanguage() {
        Locale.setDefault(Locale.FRENCH)
        // No fetch here: the values of an earlier test's fetch go, these defaults answer.
        FirebaseRemoteConfig.getInstance().reset()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(
                "create_account_links" to """[{"id":"cr-en","url":"https://partner.example/en/create"},
                    {"id":"smb-fr","url":"https://partner.example/fr/business"}]""",
                "password_reset_links" to "https://partner.example/reset",
            )
        )

        assertEquals(
            "https://partner.example/fr/business",
            component.createAccountRepository.createAccountLink(LoginAccountType.SmallBusinessCentral)
        )
        assertEquals(
            PasswordResetMethod.Url("https://partner.example/reset"),
            component.passwordResetMethodRepository.method(LoginAccountType.ResidentialCentral)
        )
    }
}
