/*
 * Displays and edits motion-detection settings, with a presenter deciding what is shown.
 * onViewCreated binds the two containers, creates and injects the presenter, and configures the
 * toolbar and click handlers. It then hides the sensitivity item, the home-settings button and the
 * configure-modes text until the presenter reveals them. The presenter then calls the view
 * methods: bindMotionDetectionSwitch sets the switch and removes the loading skeleton, and
 * setPendingState swaps the settings container with the pending-request container. Clicks on the
 * sensitivity and home-settings items navigate to their own destinations.
 */
package com.zenlafen.plume.presentation.meldaro

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import animation.fadeIn
import base.BaseFragment2
import com.zenlafen.plume.PlumeApplication
import com.zenlafen.plume.presentation.view.IconTitleAndCheckboxMenuItem
import com.zenlafen.plume.presentation.view.IconTitleAndDescMenuItem
import com.zenlafen.plume.iguana.R
import resources.pickStringRes
import skeleton.Skeleton
import skeleton.SkeletonScreen
import views.hide
import views.setNavigationIcon
import views.setupToolbar
import views.show
import meldaro.MeldaRoSettingsPresenter
import meldaro.MeldaRoSettingsView

class MeldaRoSettingsFragment : BaseFragment2(), MeldaRoSettingsView {

    private val layoutRes: Int = R.layout.fragment_wifi_motion_settings
    override fun getLayout() = layoutRes

    /**
     * These getters look the view up on every access, so they can only be used between
     * onViewCreated and view destruction.
     */
    private val configureModesText: View get() = requireView().findViewById(R.id.configureModesText)
    private val detectionSettings: View get() = requireView().findViewById(R.id.detectionSettings)
    private var skeleton: SkeletonScreen? = null

    //region View impl

    private lateinit var presenter: MeldaRoSettingsPresenter

    /**
     * Set in bindViews, which is the first step of onViewCreated, so they are ready before the
     * presenter can call setPendingState.
     */
    private lateinit var detectionSettingsContainer: LinearLayout
    private lateinit var pendingRequestContainer: LinearLayout

    private val homeSettingsBtn: IconTitleAndDescMenuItem get() = requireView().findViewById(R.id.homeSettingsBtn)
    private val motionSensitivity: IconTitleAndDescMenuItem get() = requireView().findViewById(R.id.motionSensitivity)
    private val motionDetectionSwitch: IconTitleAndCheckboxMenuItem get() = requireView().findViewById(R.id.motionDetectionSwitch)

    private val toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)

    override fun onPause() {
        presenter.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)

        // The presenter is created with this fragment as its view; the cast requires the
        // application to be PlumeApplication.
        presenter = MeldaRoSettingsPresenter(this)
        (requireActivity()
            .applicationContext as PlumeApplication)
            .appComponent
            .inject(presenter)

        toolbar.apply {
            setTitle(R.string.wifi_motion_detection)
            activity?.applicationContext?.let {
                setNavigationIcon(this, it, R.drawable.ic_icon_back, R.color.icon)
            }
            setNavigationOnClickListener {
                navigateBack(this, it)
            }
        }

        setupToolbar(toolbar)

        bindClickListeners()

        analytics.trackScreen("Wifi Motion", "Wifi Motion Settings Screen")

        // The items start hidden; showHomeSettings and setSensitivity make them visible once the
        // presenter has data.
        hideSettingsViews()
    }

    private fun bindViews(view: View) {
        view.run {
            detectionSettingsContainer = findViewById(R.id.llDetectionSettings)
            pendingRequestContainer = findViewById(R.id.llPendingRequestState)
        }
    }

    private fun bindClickListeners() {
        motionSensitivity.setOnClickListener { onSensitivityClicked(this, it) }
        homeSettingsBtn.setOnClickListener { onHomeSettingsClicked(this, it) }
        // The switch starts with the "off" title until showMotionDetectionState replaces it.
        motionDetectionSwitch.setTitle(R.string.motion_detection_is_off)
    }

    private fun hideSettingsViews() {
        motionSensitivity.hide()
        homeSettingsBtn.hide()
        configureModesText.hide()
    }

    /**
     * For example, isOn = true gives motion_detection_is_on as the title, and false gives
     * motion_detection_is_off.
     */
    override fun showMotionDetectionState(isOn: Boolean) {
        motionDetectionSwitch.setTitle(
            pickStringRes(
                condition = isOn,
                trueRes = R.string.motion_detection_is_on,
                falseRes = R.string.motion_detection_is_off
            )
        )
    }

    override fun bindMotionDetectionSwitch(isChecked: Boolean) {
        // The first switch state from the presenter means the data has loaded, so the placeholder
        // is removed here.
        hideSkeleton()

        // A handler that ignores changes is installed while the checked state is set from code, so
        // that a change made here cannot reach the presenter as a user toggle. The real handler is
        // put back afterwards.
        motionDetectionSwitch.switchHandler = NoOpSwitchHandler
        motionDetectionSwitch.switchChecked = isChecked
        motionDetectionSwitch.switchHandler = { _, isOn ->
            presenter.setMotionDetectionEnabled(isOn)
        }
    }

    override fun showHomeSettings(availableInDm: Boolean) {
        homeSettingsBtn.show()
        // The configure-modes text is shown only when availableInDm is true; the home-settings
        // button is shown in both cases.
        if (availableInDm) configureModesText.show() else configureModesText.hide()
    }

    override fun setSensitivity(sensitivityRes: Int?, petSizeRes: Int?) {
        motionSensitivity.show()
        // sensitivityRes must not be null: the !! throws NullPointerException otherwise.
        motionSensitivity.setStatus(getString(sensitivityRes!!))
        // For example, pet_sens_high with pet_size_none leads to the disabled description, as does
        // any sensitivity other than pet_sens_high.
        motionSensitivity.setSeparatorVisibility(false)
        // With high sensitivity and a pet size other than null or pet_size_none, the description
        // shows "enabled". Every other case shows "disabled".
        if (sensitivityRes == R.string.pet_sens_high) {
            if (petSizeRes != null && petSizeRes != R.string.pet_size_none)
                motionSensitivity.setDescription(R.string.pet_exceptions_enabled)
            else
                motionSensitivity.setDescription(R.string.pet_exceptions_disabled)
        } else {
            motionSensitivity.setDescription(R.string.pet_exceptions_disabled)
        }
    }

    /**
     * Exactly one of the two containers is hidden. The other fades in, depending on whether a
     * request is pending.
     */
    override fun setPendingState(isPending: Boolean) {
        if (isPending) {
            detectionSettingsContainer.hide()
            pendingRequestContainer.fadeIn()
        } else {
            detectionSettingsContainer.fadeIn()
            pendingRequestContainer.hide()
        }
    }

    override fun showSkeleton() {
        // The placeholder covers the detection settings area until bindMotionDetectionSwitch or a
        // direct hideSkeleton call hides it.
        skeleton = Skeleton.bind(detectionSettings)
            .load(R.layout.wifi_motion_settings_skeleton_view)
            .color(R.color.text_almost_white)
            .show()
    }

    override fun hideSkeleton() {
        skeleton?.hide()
    }

    //region ui event handlers
    private object NoOpSwitchHandler : (CompoundButton, Boolean) -> Unit {
        /**
         * Both arguments are ignored. A single shared instance serves as the temporary switch
         * handler in bindMotionDetectionSwitch.
         */
        override fun invoke(buttonView: CompoundButton, isChecked: Boolean) {
        }
    }

    private fun navigateBack(
        toolbar: Toolbar,
        view: View
    ) {
        // The controller is found from the toolbar view, and navigateUp returns to the previous
        // destination.
        val navController = Navigation.findNavController(toolbar)
        navController.navigateUp()
    }

    private fun onSensitivityClicked(fragment: Fragment, view: View) {
        // The nav controller is found from this fragment's place in the NavHostFragment hierarchy.
        val navController = NavHostFragment.findNavController(fragment)
        navController.navigate(R.id.motionSensitivityFragment)
    }

    private fun onHomeSettingsClicked(fragment: Fragment, view: View) {
        val navController = NavHostFragment.findNavController(fragment)
        navController.navigate(R.id.homeMotionSettingsFragment)
    }

    //endregion

    //endregion
}
