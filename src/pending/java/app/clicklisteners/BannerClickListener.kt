/*
 * Dispatches a click on a home banner or a person card to that view's callback, choosing the
 * branch by an integer type.
 */
package app.clicklisteners

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.galdenix.residential.ui.home.widgets.RetailToBusinessMigrationBannerView
import com.galdenix.residential.ui.notification.widgets.PersonNotificationSettingsCardView

import at0.Person

class BannerClickListener(
    private val view: ConstraintLayout,
    private val data: Any,
    private val type: Int
) : View.OnClickListener {

    /**
     * Casts are unchecked: type 0 needs the banner view and a String, any other value the card
     * view and a Person, else a ClassCastException follows.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val bannerView = view as RetailToBusinessMigrationBannerView
                val deepLinkUrl = data as String
                bannerView.onDeepLinkClick.invoke(deepLinkUrl)
            }

            else -> {
                val cardView = view as PersonNotificationSettingsCardView
                val person = data as Person
                // Toggles the person's notification setting
                cardView.onNotificationSettingChange.invoke(person.id, !person.notificationsEnabled)
            }
        }
    }
}
