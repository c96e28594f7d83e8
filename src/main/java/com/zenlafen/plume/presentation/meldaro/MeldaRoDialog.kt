/*
 * Shows a bottom-anchored motion dialog with graph pages, alert-mode controls, a motion device
 * count and a stationary devices card, all driven by MeldaRoPresenter through the MeldaRoView
 * callbacks. The lifecycle sets the order: onAttach injects the dependencies, onViewCreated sets
 * up the window, builds the live motion delegate and binds every view, and only then does onStart
 * attach the presenter. The presenter is detached again in onStop, so its callbacks only arrive
 * while the bound lateinit views exist. The blur view is hidden when the dialog is shown and shown
 * again on dismiss, and each change is reported to the presenter.
 */
package com.zenlafen.plume.presentation.meldaro

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.viewpager.widget.ViewPager

import motionpresentation.GraphPagerAdapter
import motionpresentation.MotionViewCountCallback
import motionpresentation.MeldaRoPresenter
import motionpresentation.MeldaRoView

import com.google.android.material.tabs.TabLayout
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.galdenix.residential.presentation.homescreen.ErrorViewType
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.view.DorviRenCountView
import com.zenlafen.plume.presentation.view.motion.SwipeableViewPager
import com.zenlafen.plume.presentation.meldaro.torrifen.StationaryDevicesCard

import timeformat.TimeFormatter
import devicenavigation.DeviceDirections
import livemotion.LiveMotionConfig
import livemotion.LiveMotionDelegate

import resourceprovider.ResourceProvider

import injection.FragmentInjector

import relativedate.RelativeDateMapper

import uiutils.ActivityUtils
import uiutils.FragmentNavigator
import uiutils.ViewUtils

import motionevents.MotionEventUiModel

import appnavigation.NavigationDestinations

import preferences.AppPrefsManager

import resourceselection.ResourcePicker

import javax.inject.Inject

/**
 * Bottom-anchored motion dialog that renders the state MeldaRoPresenter pushes through
 * MeldaRoView.
 */
class MeldaRoDialog :
    DialogFragment(),
    MeldaRoView,
    MotionViewCountCallback {

    /**
     * Receives every user action from this dialog. It is attached in onStart and detached in
     * onStop.
     */
    @Inject
    lateinit var presenter: MeldaRoPresenter
    @Inject
    lateinit var fileStack: UserImageProcessor
    @Inject
    lateinit var appPrefs: AppPrefsManager
    @Inject
    lateinit var relativeDateDomainToUiMapper: RelativeDateMapper
    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var timeFormatter: TimeFormatter

    /**
     * A plain View created in bindViews and handed to ViewUtils together with the activity, both
     * to show and to hide the blur.
     */
    private lateinit var blur: View
    private val layoutResId: Int = R.layout.fragment_wifi_motion_dialog
    /**
     * Looked up through requireView on every access, so it throws if read before onCreateView
     * returns or after the view is destroyed.
     */
    private val graphViewPager: SwipeableViewPager
        get() = requireView().findViewById(R.id.graph_ViewPager)
    private lateinit var pagerAdapter: GraphPagerAdapter
    private lateinit var title: AppCompatTextView
    private lateinit var settingsIcon: ImageView
    private lateinit var alertModeIcon: ImageView
    private lateinit var alertModeTitle: AppCompatTextView
    private lateinit var alertModeSubtitle: AppCompatTextView
    private lateinit var alertOverflow: ImageView
    private lateinit var tabLayout: TabLayout
    private lateinit var dropDownButton: ImageButton
    /**
     * Assigned only in showAlertOverflowMenu. If dismissPopupMenu runs before that, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var popupMenu: PopupMenu
    private lateinit var motionGraphLegend: View
    private lateinit var graphLegendCloseButton: AppCompatImageView
    private lateinit var dorviRenCountView: DorviRenCountView
    private lateinit var stationaryDevicesCard: StationaryDevicesCard
    private lateinit var scrollContainer: ScrollView
    private lateinit var liveMotionDelegate: LiveMotionDelegate

    /**
     * Resolved through requireView on each access, just like graphViewPager.
     */
    private val dialogContainer: LinearLayout
        get() = requireView().findViewById(R.id.dialog_container)
    /**
     * Starts as a no-op, is replaced by setDialogListener and is invoked at the end of onDismiss.
     */
    private var dismissListener: () -> Unit = {}

    override fun dismissPopupMenu() = popupMenu.dismiss()

    /**
     * Removes the window dim, anchors the dialog to the bottom, makes the window background and
     * system bars transparent, and hides the blur once the dialog is shown.
     */
    private fun setupDialogWindow(view: View) {
        dialog?.apply {
            setOnShowListener { hideBlur() }

            window?.apply {
                // The attributes are modified and then assigned back, because the window only
                // applies parameters that are set through the attributes setter.
                val mParams = attributes
                mParams.dimAmount = 0.0f
                attributes = mParams
                setGravity(Gravity.BOTTOM)
                setDialogWindowFlags(this)
                setTransparentSystemBars(this)
            }
        }

        with(view) {
            // Without hardware home and back keys, keep the content above the navigation bar.
            fun applyMarginIfNeeded(v: View) {
                // The margin is skipped only when both HOME and BACK exist as hardware keys. For
                // example, a device with a BACK key but no HOME key still gets the bottom margin.
                val hasSoftKeys = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)
                val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
                if (!(hasSoftKeys && hasBackKey)) {
                    ViewUtils.setMargins(v as ViewGroup, 0, 0, 0, navigationBarHeight)
                }
            }
            // The navigation bar margin is applied right away if the view is already attached.
            // Otherwise a listener waits for the attach, removes itself and applies the margin
            // exactly once.
            if (ViewCompat.isAttachedToWindow(this)) {
                applyMarginIfNeeded(this)
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        applyMarginIfNeeded(v)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }
                })
            }
        }
    }

    /**
     * Before the prompt has been acknowledged, the list goes to the card. Dismissing the card
     * records the acknowledgement and moves the list into the count view. After that, every call
     * goes straight to the count view.
     */
    override fun showStationaryDevices(stationaryDevices: List<DeviceUiModel>) {
        stationaryDevicesCard.setOnDismissListener {
            appPrefs.setTorriFenPrompted(true)
            dorviRenCountView.setUnassignedMotionDeviceCount(stationaryDevices)
        }
        if (!appPrefs.isTorriFenPrompted()) {
            stationaryDevicesCard.setStationaryDevices(stationaryDevices)
        } else {
            dorviRenCountView.setUnassignedMotionDeviceCount(stationaryDevices)
        }
    }

    /**
     * A click navigates to device details using the mac of the value passed to the card's click
     * listener.
     */
    private fun setupStationaryDevicesCard(view: View) {
        stationaryDevicesCard = view.findViewById(R.id.stationaryDevicesCard)
        stationaryDevicesCard.setOnClickListener {
            FragmentNavigator.navigate(
                this@MeldaRoDialog,
                DeviceDirections.deviceDetails(it.mac)
            )
        }
    }

    /**
     * The listener is registered on the parent fragment before navigating, so a result sent from
     * the torriFen destination is caught. A bundle containing result_cancel clears the parent's
     * stored result and dismisses this dialog. Any other bundle is ignored.
     */
    override fun setupResultListener() {
        setFragmentResultListener("result_request") { bundle ->
            if (bundle.containsKey("result_cancel")) {
                sendParentResult("result_request")
                dismiss()
            }
        }
        FragmentNavigator.navigate(this, DeviceDirections.torriFen())
    }

    /**
     * Reads the platform's navigation_bar_height dimension by name. getIdentifier returns 0 when
     * no such resource exists, and the height then falls back to 0 pixels.
     */
    private val navigationBarHeight: Int
        get() {
            val resources = resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }

    override fun showMotionDisabledState() {
        alertModeIcon.setImageResource(R.drawable.icon_motion_on_none)
        alertModeTitle.text = getString(R.string.motion_detection_disabled)
        alertModeSubtitle.text = getString(R.string.motion_detection_disabled_desc)
    }

    override fun showLiveMotionEvents(events: List<MotionEventUiModel>) {
        liveMotionDelegate.showEvents(events)
    }

    /**
     * Builds a new PopupMenu anchored at the end of the overflow icon and inflates the on or off
     * menu to match the alert state. It forces the item icons visible, replaces popupMenu and
     * rebinds the overflow click to the new instance.
     */
    override fun showAlertOverflowMenu(alertModeOnState: Boolean) {
        val context = requireContext()
        val popup = PopupMenu(context, alertOverflow, Gravity.END, 0, R.style.RoundedOverflow)

        popup.menuInflater.inflate(
            ResourcePicker.pick(alertModeOnState, R.menu.wifi_motion_on, R.menu.wifi_motion_off),
            popup.menu
        )
        (popup.menu as MenuBuilder).setOptionalIconsVisible(true)
        // onMenuAction always returns true, so every click counts as handled, even one with an
        // unmatched id.
        popup.setOnMenuItemClickListener {
            onMenuAction(it)
        }
        popupMenu = popup

        // The click notifies the presenter, which builds the menu again, then shows it.
        alertOverflow.setOnClickListener {
            presenter.onOverflowClicked()
            popupMenu.show()
        }
    }

    /**
     * Live mode ends up true only when isEnabled and isLive are both true. Every other combination
     * passes false. The refresh callback is set again on every call.
     */
    override fun setMotionControlsEnabled(isEnabled: Boolean, isLive: Boolean) {
        if (isEnabled) {
            if (isLive == false) {
                pagerAdapter.setLiveModeEnabled(false)
            } else {
                pagerAdapter.setLiveModeEnabled(true)
            }
        } else {
            pagerAdapter.setLiveModeEnabled(false)
        }
        pagerAdapter.setOnRefresh {
            presenter.refreshMotionData()
        }

        graphViewPager.swipeEnabled = isEnabled
        // Child 0 of the TabLayout is treated as the strip holding the tab views. Only tabs 1 and
        // 2 are toggled, so tab 0 stays selectable, and at least three tabs must exist.
        val tabs = (tabLayout.getChildAt(0) as LinearLayout)
        tabs.getChildAt(1).isEnabled = isEnabled
        tabs.getChildAt(2).isEnabled = isEnabled
        // The disabled colours match disableTabs, so the tabs look the same as they do right after
        // bindViews.
        if (!isEnabled) {
            tabLayout.setTabTextColors(
                ContextCompat.getColor(requireContext(), R.color.grey_inactive),
                ContextCompat.getColor(requireContext(), com.androidplot.R.color.ap_black)
            )
            ViewUtils.disable(alertModeSubtitle)
            ViewUtils.disable(alertModeTitle)
            ViewUtils.disable(alertModeIcon)
            ViewUtils.disable(alertOverflow)
        } else {
            tabLayout.setTabTextColors(
                ContextCompat.getColor(requireContext(), R.color.secondary),
                ContextCompat.getColor(requireContext(), R.color.primaryText)
            )
            ViewUtils.enable(alertModeSubtitle)
            ViewUtils.enable(alertModeTitle)
            ViewUtils.enable(alertModeIcon)
            ViewUtils.enable(alertOverflow)
        }
    }

    /**
     * Dismisses the dialog first, then navigates to the close-dialog destination.
     */
    override fun closeAndNavigate() {
        dialog?.dismiss()
        FragmentNavigator.navigate(this, NavigationDestinations.closeDialog())
    }

    /**
     * The drop-down button and the legend's close button share one toggle, so either of them opens
     * or closes the legend. When opening, the scroll is posted so it runs after the newly visible
     * legend has been laid out.
     */
    private fun setupClickListeners() {
        val legendClickListener = View.OnClickListener {
            if (motionGraphLegend.isVisible) {
                motionGraphLegend.visibility = View.GONE
            } else {
                motionGraphLegend.visibility = View.VISIBLE
                scrollContainer.post {
                    scrollContainer.fullScroll(View.FOCUS_DOWN)
                }
            }
            // Flips the arrow: a rotation of 180 becomes 0, and any other value, including 0,
            // becomes 180.
            dropDownButton.rotationX = if (dropDownButton.rotationX == 180f) 0f else 180f
        }
        dropDownButton.setOnClickListener(legendClickListener)
        graphLegendCloseButton.setOnClickListener(legendClickListener)
    }

    override fun showToast(message: Int?, data: String?) {
        activity?.let {
            ActivityUtils.showToast(it, message, data)
        }
    }

    /**
     * Clears the parent's stored result for the key. Without a parent fragment it does nothing.
     */
    private fun sendParentResult(key: String) {
        parentFragment?.clearFragmentResult(key)
    }

    /**
     * showBlur and hideBlur each also notify the presenter, so it can track whether the blur is
     * visible.
     */
    private fun showBlur() {
        ViewUtils.showBlur(blur, activity)
        presenter.onBlurShown()
    }

    private fun hideBlur() {
        ViewUtils.hideBlur(blur, activity)
        presenter.onBlurHidden()
    }

    /**
     * Runs at the end of bindViews, so tabs 1 and 2 start greyed out and disabled until
     * setMotionControlsEnabled is called with true.
     */
    private fun disableTabs() {
        val tabs = (tabLayout.getChildAt(0) as LinearLayout)
        tabs.getChildAt(1).isEnabled = false
        tabs.getChildAt(2).isEnabled = false
        tabLayout.setTabTextColors(
            ContextCompat.getColor(requireContext(), R.color.grey_inactive),
            ContextCompat.getColor(requireContext(), com.androidplot.R.color.ap_black)
        )
    }

    override fun showOfflineError(offlineType: ErrorViewType) {
        FragmentNavigator.navigate(
            this@MeldaRoDialog,
            NavigationDestinations.offlineError(
                offlineType
            )
        )
    }

    private fun onMenuAction(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.away -> presenter.setAwayMode(true)
            R.id.home -> presenter.setAwayMode(false)
            R.id.turnWifiOff -> presenter.setWifiEnabled(false)
            R.id.turnWifiOn -> presenter.setWifiEnabled(true)
        }
        return true
    }

    /**
     * The info dialog is shown in the child fragment manager under a fixed tag, with the hot
     * primary colour on its OK button.
     */
    override fun showInfoDialog() {
        val dorviRenInfoNotification = BlurredDialogFragment.newInstance(
            getString(R.string.motion_devices),
            getString(R.string.motion_devices_info),
            getString(R.string.ok),
            positiveButtonColor = resourceProvider.getColor(R.color.hot_primary)
        )
        if (!dorviRenInfoNotification.isShowing()) {
            dorviRenInfoNotification.show(childFragmentManager, "MotionDeviceCountInfoTag")
        }
    }

    /**
     * Registers this dialog as the count view's callback, which is how onStationaryStateChanged
     * gets back here.
     */
    override fun setMotionDeviceCount(showCount: Boolean, count: Int) {
        dorviRenCountView.isVisible = showCount
        dorviRenCountView.setMotionDeviceCount(count)
        dorviRenCountView.motionViewCountCallback = this
    }

    /**
     * An enabled state shows the ringing bell and the "on" text. Otherwise the plain bell and
     * "off" are shown.
     */
    override fun setAlertModeState(enabled: Boolean) {
        alertModeIcon.setImageResource(
            ResourcePicker.pick(
                enabled,
                R.drawable.ic_icon_24_bell_ringing,
                R.drawable.ic_icon_24_bell
            )
        )
        alertModeTitle.text = getString(R.string.motion_alerts)
        alertModeSubtitle.text = getString(ResourcePicker.pick(enabled, R.string.on, R.string.off))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    /**
     * setStyle must run before the dialog is created, and onCreate comes before onCreateDialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutResId, container, true)

        // Clips the content to the outline of the root view's background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.clipToOutline = true
        }
        return view
    }

    /**
     * The blur is shown before the fragment finishes dismissing, and the external listener runs
     * last.
     */
    override fun onDismiss(dialog: DialogInterface) {
        showBlur()
        super.onDismiss(dialog)
        dismissListener()
    }

    /**
     * Attaching here, after onViewCreated has bound the views, lets presenter callbacks touch the
     * lateinit fields right away.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    /**
     * The live motion delegate must exist before bindViews, because the pager adapter is
     * constructed with it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogWindow(view)
        setupLiveMotionDelegate(view)
        bindViews(view)
    }

    /**
     * A retry from the live motion view asks the presenter to load again through onViewReady.
     */
    private fun setupLiveMotionDelegate(view: View) {
        liveMotionDelegate =
            LiveMotionDelegate(view, LiveMotionConfig(appPrefs, relativeDateDomainToUiMapper))
        liveMotionDelegate.setOnRetryListener {
            presenter.onViewReady()
        }
    }

    /**
     * motionGraphLegend has to be found before its close button is looked up inside it. Both must
     * be bound before setupClickListeners, which reads them.
     */
    private fun bindViews(view: View) {
        blur = View(context)
        scrollContainer = view.findViewById(R.id.motionScrollContainer)
        title = view.findViewById(R.id.blurTitle)
        settingsIcon = view.findViewById(R.id.settings_icon)
        alertModeIcon = view.findViewById(R.id.alert_mode_image)
        alertModeTitle = view.findViewById(R.id.alert_mode_title)
        alertModeSubtitle = view.findViewById(R.id.alert_mode_subtitle)
        alertOverflow = view.findViewById(R.id.alert_mode_overflow)
        tabLayout = view.findViewById(R.id.meldaro_tablayout)
        dropDownButton = view.findViewById(R.id.drop_down_graph_legend_button)
        dorviRenCountView = view.findViewById(R.id.dorviRenCountView)
        title.text = getString(R.string.wifi_motion_dialog_title)
        motionGraphLegend = view.findViewById(R.id.motionGraphLegend)
        setupStationaryDevicesCard(view)
        graphLegendCloseButton = motionGraphLegend.findViewById(R.id.motionGraphCloseButton)
        setupClickListeners()
        pagerAdapter =
            GraphPagerAdapter(
                childFragmentManager,
                resourceProvider,
                liveMotionDelegate
            )
        graphViewPager.apply {
            adapter = pagerAdapter
            isSaveEnabled = true
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    onGraphPageSelected(position)
                }
            })
            // Keeps two pages cached on each side of the current one, so with three pages none of
            // them is destroyed while swiping.
            offscreenPageLimit = 2
        }
        tabLayout.setupWithViewPager(graphViewPager)
        settingsIcon.setOnClickListener {
            presenter.refreshMotionData()
        }

        disableTabs()
    }

    /**
     * Page 0 hides the drop-down and collapses the legend, while pages 1 and 2 show it. Any other
     * position shows it only if it is currently invisible.
     */
    private fun onGraphPageSelected(position: Int) {
        when (position) {
            0 -> setDropDownVisibility(View.INVISIBLE)
            1 -> setDropDownVisibility(View.VISIBLE)
            2 -> setDropDownVisibility(View.VISIBLE)
            else -> {
                if (dropDownButton.visibility == View.INVISIBLE) setDropDownVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Hiding also collapses the legend and resets the arrow to 0, so returning to a graph page
     * starts with the legend closed.
     */
    private fun setDropDownVisibility(visibility: Int) {
        dropDownButton.visibility = visibility
        if (visibility == View.INVISIBLE) {
            motionGraphLegend.visibility = View.GONE
            dropDownButton.rotationX = 0f
        }
    }

    /**
     * Sets the callback that onDismiss invokes last.
     */
    fun setDialogListener(dialogListener: () -> Unit) {
        dismissListener = dialogListener
    }

    /**
     * Opening centres the window, applies the container margin, shows the blur and expands the
     * stationary devices card. Closing only restores bottom gravity.
     */
    override fun onStationaryStateChanged(isOpened: Boolean) {
        if (isOpened) {
            dialog?.window?.setGravity(Gravity.CENTER)
            applyContainerMargin()
            ViewUtils.showBlur(blur, activity)
            ViewUtils.expand(stationaryDevicesCard)
        } else if (isOpened.not()) {
            dialog?.window?.setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * The dimension is returned in float pixels, and toInt truncates it, so 23.9 becomes 23.
     */
    private fun applyContainerMargin() {
        ViewUtils.setMargins(
            dialogContainer, 0, 0, 0, resources
                .getDimension(
                    R.dimen.wifi_dialog_container_margin_bottom
                ).toInt()
        )
    }

    /**
     * Registers the callback on the parent fragment, passes on only the bundle and drops the
     * request key. Without a parent, nothing is registered.
     */
    private fun setFragmentResultListener(key: String, resultBundle: (Bundle) -> Unit) {
        val fragment = parentFragment
        fragment?.setFragmentResultListener(key) { _, bundle ->
            resultBundle(bundle)
        }
    }

    /**
     * On API 26 and above, sets a stable layout and a light navigation bar, which draws the
     * navigation bar icons in a dark colour.
     */
    private fun setTransparentSystemBars(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }
    }

    /**
     * Dismisses the dialog, then pops one destination from the navigation controller.
     */
    override fun navigateBack() {
        dialog?.dismiss()
        FragmentNavigator.navController(this).navigateUp()
    }

    /**
     * Lets the window draw behind the system bars, removes the translucent navigation and
     * dim-behind flags, and makes the background fully transparent so only the layout's own shapes
     * are visible.
     */
    private fun setDialogWindowFlags(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                    or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
