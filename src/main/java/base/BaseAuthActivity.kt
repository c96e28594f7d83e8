package base

import android.os.Bundle
import app.AppComponentHolder
import session.AccountSession

/** An activity that reads the signed-in account (its stored login among it). */
abstract class BaseAuthActivity : BaseActivity() {

    @JvmField
    var accountPrefs: AccountSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        accountPrefs = AppComponentHolder.appComponent().accountSession
        super.onCreate(savedInstanceState)
    }
}
