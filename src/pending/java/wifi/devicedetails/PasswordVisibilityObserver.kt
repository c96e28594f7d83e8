/*
 * A Boolean delegated property that starts at false and drives a PasswordToggleView.
 * ObservableProperty calls afterChange on every assignment, even one that repeats the current
 * value. Each assignment therefore animates a 300 ms AutoTransition, then shows the password for
 * true or hides it for false.
 */
package wifi.devicedetails

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.galdenix.wifi.ui.devicedetails.PasswordToggleView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PasswordVisibilityObserver(private val passwordToggleView: PasswordToggleView) :
    ObservableProperty<Boolean>(false) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Must run before showPassword or hidePassword so the transition records the view state
        // before the change and animates it.
        TransitionManager.beginDelayedTransition(passwordToggleView, AutoTransition().also {
            it.duration = 300
        })
        if (newValue) {
            PasswordToggleView.showPassword(passwordToggleView)
        } else {
            PasswordToggleView.hidePassword(passwordToggleView)
        }
    }
}
