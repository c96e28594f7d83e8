package protection

import androidx.annotation.StringRes
import com.zenlafen.plume.presentation.secureProtect.locationsecurity.LocationAction
import io.reactivex.Observable

/** The location protection screen as its presenter sees it. */
interface SecureProtectView {
    /** The enable row's check. */
    fun setSwitchVisible(b: Boolean)
    fun showDisableCheck(b: Boolean)
    fun showCustomCheck(b: Boolean)
    fun showSummary(@StringRes i: Int)
    fun showBetaIcon(b: Boolean)
    /** Asks to turn on online protection, which the option needs. */
    fun showOnlineProtectionDialog()
    fun setDoneEnabled(b: Boolean)
    fun enableDone()
    fun closeScreen()
    fun onError(throwable: Throwable)
    /** The rows' taps. */
    fun actionStream(): Observable<LocationAction>
}
