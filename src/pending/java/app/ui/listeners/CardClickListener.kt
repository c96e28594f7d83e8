/*
 * Dispatches a view click to one of eight actions, picked by an integer selector fixed at
 * construction. view1 is cast to the type that the chosen branch expects, so each selector must be
 * paired with a matching object, or the cast throws ClassCastException when the click happens.
 * Some branches report an analytics event before acting, and the others forward the click to a
 * callback, listener or navigation call held by the target.
 */
package app.ui.listeners

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import authanalytics.AuthenticationAnalyticsEvent
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.galdenix.authentication.ui.magiclink.MagicLinkAuthenticationFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.deviceselector.DevicesSelectorView
import com.galdenix.node.onboarding.ui.DebugLteFragment
import com.galdenix.node.onboarding.ui.advancedsetupsupport.widget.AdvancedSetupSupportItemCardView
import com.galdenix.residential.ui.location.widgets.LocationCardView
import com.galdenix.residential.ui.people.adapter.PeopleAdapter
import com.galdenix.residential.ui.settings.adapt.widget.AdaptCardEvent
import com.galdenix.residential.ui.settings.adapt.widget.AdaptSecondaryNetworkDetailsCardView
import com.zenlafen.plume.iguana.R
import fragmentnavigation.navigate
import settingsanalytics.AnalyticsScreen
import settingsanalytics.SettingsAnalyticsEvent

/**
 * Click listener that runs one of several card and screen click actions, chosen by
 * [functionSelector].
 */
class CardClickListener(
    private val view1 : Any, private val functionSelector: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (functionSelector) {
            // The clicked view v is passed along with the target, unlike the other branches, which
            // ignore v.
            0 -> InAppMessageModalView.d(view1 as InAppMessageModalView, v)
            // The back click is reported with the fragment's analytics source before the view
            // model handles navigation.
            1 -> (view1 as MagicLinkAuthenticationFragment).run {
                analyticsReporter().report(
                    AuthenticationAnalyticsEvent.MagicLink.Action.BackClicked(analyticsSource())
                )
                viewModel.onNavigateBack();
                viewModel.navigateBack()
            }
            2 -> (view1 as DevicesSelectorView).run {
                // Passes the inverse of the current selected flag; when selectionListener is null
                // the click does nothing.
                selectionListener?.onSelectionToggled(!selected)
            }
            3 -> (view1 as DebugLteFragment).run {
                // Navigates by a fixed action id with no arguments.
                navigate(ActionOnlyNavDirections(R.id.debugCellularOnboardingFragment_to_jalvaNoFragment));
            }
            4 -> AdvancedSetupSupportItemCardView.onSupportItemClicked(view1 as AdvancedSetupSupportItemCardView)
            5 -> (view1 as LocationCardView).run {
                onClick.invoke()
            }
            6 -> (view1 as PeopleAdapter).run {
                onAddPersonClick.invoke()
            }
            else -> (view1 as AdaptSecondaryNetworkDetailsCardView).run {
                globalAnalyticsReporter().report(
                    SettingsAnalyticsEvent.Adapt.SecondaryNetwork.DetailsClicked(
                        AnalyticsScreen.AdaptSecondaryNetworkDetails
                    )
                )
                // The event is reported first, then the card listener is asked to open the
                // secondary network details.
                cardEventListener.onCardEvent(AdaptCardEvent.OpenSecondaryNetworkDetails)
            }
        }

    }
}
