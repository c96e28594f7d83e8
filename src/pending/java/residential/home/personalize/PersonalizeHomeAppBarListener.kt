/*
 * Handles the app bar of the personalize-home screen by working directly on the fragment. Back is
 * forwarded to the view model. Save first sends an analytics event with the feature titles in
 * their current adapter order, then maps each feature with the fragment's presentation mapper and
 * asks the view model to save the result.
 */
package residential.home.personalize

import com.galdenix.common.analytics.globalAnalyticsTracker
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.ui.home.PersonalizeHomeFragment
import events.PersonalizeHomeChangedEvent

class PersonalizeHomeAppBarListener(private val fragment: PersonalizeHomeFragment) :
    ActionAppBar.AppBarListener {
    override fun onBackClicked() {
        fragment.viewModel.navigateBack()
    }

    override fun onSaveClicked() {
        // Reads the adapter order at the time of the click, so the analytics event lists titles in
        // the order the user arranged.
        val featurePositions = fragment.featureAdapter.features
        globalAnalyticsTracker.trackEvent(
            PersonalizeHomeChangedEvent(featurePositions.map { it.title(fragment.resources) })
        )
        // The features are read from the adapter again here, so the saved list follows the same
        // adapter order as the tracked titles.
        val presentationMapper = fragment.homeFeatureUserPreferencePresentationMapper
        fragment.viewModel.saveHomeFeaturePreferences(
            fragment.featureAdapter.features.map {
                presentationMapper.toPresentation(it)
            }
        )
    }
}
