/*
 * Shows and edits motion sensitivity settings: a spinner picks the sensitivity level and a
 * checkbox item turns pet mode on or off, and each change is passed to MotionSensitivityPresenter.
 * The fragment creates and injects the presenter in onViewCreated, then resumes and pauses it with
 * its own lifecycle. As the MotionSensitivityView, bindSettings fills both controls,
 * updateLargestPetState enables or dims the pet item, and the skeleton methods cover the settings
 * area while it loads. The pet item can be toggled only while the high sensitivity is selected.
 */
package com.zenlafen.plume.presentation.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import com.zenlafen.plume.data.model.entity.MotionSensitivity.Petmode
import com.zenlafen.plume.data.model.entity.MotionSensitivity.Sensitivity
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.view.CustomSpinner
import com.zenlafen.plume.presentation.view.IconTitleAndCheckboxMenuItem
import com.zenlafen.plume.presentation.view.IconTitleAndSpinnerMenuItem
import j10.BaseFragment2
import app.AppComponentHolder
import motion.MotionSensitivityPresenter
import motion.MotionSensitivityView
import skeleton.Skeleton
import skeleton.SkeletonScreen
import ti0.ViewUtils

class MotionSensitivitySettingsFragment: BaseFragment2(), MotionSensitivityView {
    /**
     * Assigned in onViewCreated, which runs before onResume first uses it.
     */
    lateinit var presenter: MotionSensitivityPresenter
    lateinit var sensitivitySpinner: CustomSpinner
    var skeletonScreen: SkeletonScreen? = null
    /**
     * Assigned in bindSettings, so applySensitivity and updateLargestPetState throw
     * UninitializedPropertyAccessException if called first.
     */
    lateinit var largestPetCustomView: IconTitleAndCheckboxMenuItem
    override val layout: Int
        get() = R.layout.fragment_motion_sensitivity

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        // The presenter is paused before the fragment's own pause handling, the reverse of
        // onResume, where it resumes after super.
        presenter.onPause()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets this fragment as its view before injection fills its dependencies.
        presenter = MotionSensitivityPresenter(this)
        AppComponentHolder.appComponent().inject(presenter)

        val toolbar = findToolbar()
        toolbar.setTitle(R.string.motion_sensitivity)
        activity?.applicationContext?.let {
            ViewUtils.setNavigationIcon(
                toolbar,
                it,
                R.drawable.ic_icon_back,
                R.color.icon,
                false
            )
        }
        toolbar.setNavigationOnClickListener { view -> navigateUp(toolbar, view) }
    }

    private fun navigateUp(toolbar: Toolbar, view: View) {
        Navigation.findNavController(toolbar).navigateUp()
    }

    fun findLargestPetView(): IconTitleAndCheckboxMenuItem {
        return requireView().findViewById(R.id.largestpet_view)
    }

    fun findSensitivitySettingsView(): View {
        return requireView().findViewById(R.id.sensitivitySettings)
    }

    fun findSensitivityView(): IconTitleAndSpinnerMenuItem {
        return requireView().findViewById(R.id.sensitivity_view)
    }

    fun findToolbar(): Toolbar {
        return requireView().findViewById(R.id.toolbar)
    }

    fun onPetModeChanged(petmodeEnabled: Boolean) {
        // Checked maps to HIGH and unchecked to NONE; no other Petmode value is sent from here.
        val newPetmode = if (petmodeEnabled) Petmode.HIGH else Petmode.NONE
        presenter.setPetMode(newPetmode)
    }

    fun applySensitivity(selected: String) {
        // Each sensitivity change also sends the current pet mode, read from the switch at that
        // moment.
        val petmode = if (largestPetCustomView.switchChecked) Petmode.HIGH else Petmode.NONE
        // Matches the shown text of the choice; text matching none of the three strings still
        // becomes the shown title but sends nothing to the presenter.
        when (selected) {
            getString(R.string.pet_sens_high) -> {
                presenter.setSensitivity(Sensitivity.HIGH, petmode)
                updateLargestPetState(R.string.pet_sens_high)
            }
            getString(R.string.pet_sens_medium) -> {
                presenter.setSensitivity(Sensitivity.MEDIUM, petmode)
                updateLargestPetState(R.string.pet_sens_medium)
            }
            getString(R.string.pet_sens_low) -> {
                presenter.setSensitivity(Sensitivity.LOW, petmode)
                updateLargestPetState(R.string.pet_sens_low)
            }
        }
        findSensitivityView().setSelectedTitle(selected)
    }

    override fun bindSettings(sensitivityResId: Int, petmodeResId: Int) {
        val spinner = findSensitivityView().getCustomSpinnerView()
        spinner.titleAtDropDown = getString(sensitivityResId)
        // Items are the nameRes string of every Sensitivity value in declaration order, while
        // applySensitivity recognizes only the high, medium and low strings.
        spinner.setSpinner(Sensitivity.values().map { getString(it.nameRes) })
        // The handler reads the stored spinner and pet view, which are assigned before the
        // selection (set last) can happen.
        sensitivitySpinner = spinner
        spinner.setItemHandler {
            applySensitivity(sensitivitySpinner.spinnerItem)
        }

        val petView = findLargestPetView()
        // Checked only when the stored pet mode resource equals Petmode.HIGH's nameRes; any other
        // value leaves the switch unchecked.
        petView.switchChecked = petmodeResId == Petmode.HIGH.nameRes
        petView.switchHandler = { _, isChecked ->  onPetModeChanged(isChecked) }
        largestPetCustomView = petView
        spinner.spinnerItem = getString(sensitivityResId)
    }

     override fun updateLargestPetState(sensitivityResId: Int) {
        val sensitivity = getString(sensitivityResId)
        val high = getString(R.string.pet_sens_high)
        // For example, pet_sens_medium disables the switch and dims the item to 0.2 alpha; only
        // the high string restores it to full opacity.
        if (sensitivity == high) {
            largestPetCustomView.switchEnabled = true
            findLargestPetView().alpha = 1f
        } else {
            largestPetCustomView.switchEnabled = false
            findLargestPetView().alpha = 0.2f
        }
    }

    override fun showSkeleton() {
        skeletonScreen = Skeleton.bind(findSensitivitySettingsView())
            .load(R.layout.motion_sensitivity_skeleton_view)
            .color(R.color.text_almost_white)
            .show()
    }

    override fun hideSkeleton() {
        // Does nothing if showSkeleton never ran, because skeletonScreen is still null.
        skeletonScreen?.hide()
    }
}
