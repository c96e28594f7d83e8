/*
 * Shows a single home-mode switch whose state comes from and goes back to a
 * HomeMotionSettingsPresenter. onViewCreated builds the presenter, injects it from the
 * application's AppComponent and sets up the back-navigating toolbar. After that, resume and pause
 * are forwarded to the presenter. The presenter drives the screen through the view callbacks:
 * showSkeleton and hideSkeleton while loading, and showHomeMode with the current state. Each view
 * property looks its widget up again through requireView, so it can only be read while the
 * fragment's view exists.
 */
package com.zenlafen.plume.presentation.settings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import app.AppComponentHolder
import bf0.AppComponent
import cl0.HomeMotionSettingsPresenter
import cl0.HomeMotionSettingsView
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.view.IconTitleAndCheckboxMenuItem
import j10.BaseFragment2
import skeleton.Skeleton
import skeleton.SkeletonScreen
import ti0.ViewUtils

class HomeMotionSettingsFragment : BaseFragment2(), HomeMotionSettingsView {

    override val layout: Int = R.layout.fragment_home_motion_settings

    private lateinit var presenter: HomeMotionSettingsPresenter

    private var skeletonView: SkeletonScreen? = null

    private val homeMotionSettings: View
        get() = requireView().findViewById(R.id.homeMotionSettings)

    private val homeMotionDescription: TextView
        get() = requireView().findViewById(R.id.homeMotionDescription)

    private val homeMotionSwitch: IconTitleAndCheckboxMenuItem
        get() = requireView().findViewById(R.id.homeMotionSwitch)

    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.toolbar)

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
        // The presenter must exist before onResume forwards to it; the lifecycle runs
        // onViewCreated first.
        presenter = HomeMotionSettingsPresenter(this)
        requireActivity().applicationContext.let {
            // Throws ClassCastException if the application does not implement AppComponentHolder.
            val appComponent: AppComponent = (it as AppComponentHolder).appComponent
            appComponent.inject(presenter)
        }

        toolbar.apply {
            setTitle(R.string.home_motion_settings)
            activity?.applicationContext?.let {
                ViewUtils.setNavigationIcon(
                    this, it, R.drawable.ic_icon_back, R.color.icon, false
                )
            }
            setNavigationOnClickListener { Navigation.findNavController(this).navigateUp() }
        }
    }

    override fun showHomeMode(isHome: Boolean) {
        homeMotionSwitch.setTitle(R.string.home_away_settings)
        homeMotionDescription.setText(R.string.switch_mode_to_home)
        homeMotionSwitch.switchChecked = isHome
        // The handler is installed again on each call and passes every toggle to the presenter as
        // the new home state.
        homeMotionSwitch.switchHandler = { _, isChecked -> presenter.onHomeMotionChanged(isChecked) }
        homeMotionSwitch.hideLabsLogo()
    }

    override fun showSkeleton() {
        // The reference is kept so hideSkeleton can remove this placeholder; hiding before any
        // show does nothing because the field is still null.
        skeletonView = Skeleton.bind(homeMotionSettings)
            .load(R.layout.home_settings_skeleton_view)
            .color(R.color.text_almost_white)
            .show()
    }

    override fun hideSkeleton() {
        skeletonView?.hide()
    }
}
