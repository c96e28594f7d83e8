/*
 * Runs the location security settings screen: a privacy mode switch, online protection, ad
 * blocking and advanced IoT rows, a manage-events button and a delete-security-events action. A
 * presenter is created and injected in onViewCreated. It pushes state back through the
 * ManageLocationSecurityView callbacks and reads row clicks from a PublishSubject exposed by
 * blockTypeClicks. Overlays on disabled rows lead to the upgrade screen. Deleting security events
 * goes through the view model and comes back as a dialog command in renderDialog. The presenter is
 * paused and resumed along with the fragment's own lifecycle.
 */
package com.zenlafen.plume.presentation.protect

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import base.BaseFragment
import com.galdenix.residential.ui.core.widget.IconTitleMenuItem
import com.zenlafen.plume.domain.entity.security.SecurityPolicy
import com.zenlafen.plume.domain.entity.security.SecurityPolicyBlockType
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.common.BaseAppCompatActivity
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.secureProtect.locationsecurity.SecureProtectActivity
import com.zenlafen.plume.presentation.secureProtect.securityevents.ManageWebsitesAccessActivity
import com.zenlafen.plume.presentation.view.IconTitleAndCheckboxMenuItem
import com.zenlafen.plume.presentation.view.IconTitleAndDescMenuItem
import com.zenlafen.plume.presentation.view.SpannableTextView
import injection.AppComponentHolder
import injector.FragmentInjector
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import model.BusinessUnitSelectNavigation
import model.ManageLocationSecurityState
import mvp.ManageLocationSecurityPresenter
import mvp.ManageLocationSecurityView
import utils.FragmentNavigator
import utils.ViewUtils
import viewmodel.ManageLocationSecurityViewModel

/**
 * Acts as the passive view for ManageLocationSecurityPresenter, which decides enabled states and
 * statuses, and renders dialog commands sent by the view model.
 */
class ManageLocationSecurityFragment : BaseFragment<ManageLocationSecurityState, BusinessUnitSelectNavigation>(), ManageLocationSecurityView {

    private lateinit var presenter: ManageLocationSecurityPresenter

    private lateinit var privacyModeSwitch: IconTitleAndCheckboxMenuItem
    private lateinit var privacyModeDescription: SpannableTextView
    private lateinit var onlineProtectionViewGroup: IconTitleAndDescMenuItem
    private lateinit var adBlockingViewGroup: IconTitleAndDescMenuItem
    private lateinit var advancedIoTViewGroup: IconTitleAndDescMenuItem
    private lateinit var aiGroupHeaderTextView: AppCompatTextView
    private lateinit var manageIoTProtectionButton: ConstraintLayout
    private lateinit var disabledViewManageEvents: View
    private lateinit var additionalActions: LinearLayout
    private lateinit var deleteSecurityEventsButton: IconTitleMenuItem
    /**
     * Used by the delete button and by the dialog's confirm action, so it must be assigned before
     * either can be clicked.
     */
    override lateinit var viewModel: ManageLocationSecurityViewModel

    override val layout = R.layout.fragment_manage_location_security

    override val destinationMapper = destinationmapper.BaseDestinationMapper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = ManageLocationSecurityPresenter(this)
        // Injection happens before loadData, so the presenter's injected members are in place when
        // it starts loading.
        AppComponentHolder.InjectorHolder.appComponent().presenterInjector().injectPresenter(presenter)

        setupToolbar(view)
        // Binding must precede loadData, because presenter callbacks write to lateinit views and
        // would throw if one ran before they were assigned.
        bindViews(view)
        presenter.loadData()

        privacyModeDescription.setOnClickListener { onPrivacyDescriptionClick() }
    }

    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // Elevation exists only from Lollipop onward, and the layout may lack a toolbar, so both
        // conditions are checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && toolbar != null) {
            toolbar.elevation = 0f
        }
        if (toolbar != null) {
            toolbar.setTitle(R.string.security)
            toolbar.setTitleTextColor(ContextCompat.getColor(toolbar.context, R.color.text_primary))
            ViewUtils.setNavigationIcon(toolbar, toolbar.context, R.drawable.ic_icon_back, R.color.text_primary)
            toolbar.setNavigationOnClickListener { onBackClick() }
            ViewUtils.finishToolbarSetup(toolbar)
        }
    }

    private fun bindViews(view: View) {
        privacyModeSwitch = view.findViewById(R.id.privacyModeSwitch)
        privacyModeDescription = view.findViewById(R.id.privacyModeDescription)
        onlineProtectionViewGroup = view.findViewById(R.id.onlineProtectionViewGroup)
        adBlockingViewGroup = view.findViewById(R.id.adBlockingViewGroup)
        advancedIoTViewGroup = view.findViewById(R.id.advancedIoTViewGroup)
        aiGroupHeaderTextView = view.findViewById(R.id.aiGroupHeaderTextView)
        manageIoTProtectionButton = view.findViewById(R.id.manageIoTProtectionButton)
        disabledViewManageEvents = view.findViewById(R.id.disabledViewManageEvents)
        additionalActions = view.findViewById(R.id.additionalActions)
        deleteSecurityEventsButton = view.findViewById(R.id.delete_security_events)

        // Starts in the disabled state, with the overlay catching clicks, until
        // setOnlineProtection reports an enabled value.
        manageIoTProtectionButton.isEnabled = false
        disabledViewManageEvents.visibility = View.VISIBLE
        // The manage IoT button emits the NONE block type rather than opening a screen directly.
        manageIoTProtectionButton.setOnClickListener { onNoneClick() }
        deleteSecurityEventsButton.iconTitleListener = { viewModel.onDeleteSecurityEventsClick() }
    }

    private fun onBackClick() = FragmentNavigator.navigateBack(this)

    override fun setAiGroupHeader(string: String?) {
        aiGroupHeaderTextView.text = getString(R.string.ai_security, string)
    }

    /**
     * Re-attaches the row click listeners on every call and applies one enabled flag to the online
     * protection row, the manage button and the overlay. For example, enabled=false disables the
     * row and button and shows the overlay. The switch is always reset to off here.
     */
    override fun setOnlineProtection(status: Int, secondaryValue: Int, tertiaryValue: Int, enabled: Boolean) {
        setupClickListeners()
        // Silence the switch handler while its state is set programmatically
        privacyModeSwitch.switchHandler = { _, _ -> }
        onlineProtectionViewGroup.isEnabled = enabled
        onlineProtectionViewGroup.setStatus(status)
        manageIoTProtectionButton.isEnabled = enabled
        disabledViewManageEvents.visibility = if (enabled) View.GONE else View.VISIBLE
        // Set while the no-op handler is in place, so this programmatic change is not reported
        // back to presenter.setPrivacyModeEnabled as a user toggle.
        privacyModeSwitch.switchChecked = false
        privacyModeSwitch.setTitle(R.string.privacy_mode_off)
        privacyModeSwitch.switchHandler = { _, value -> presenter.setPrivacyModeEnabled(value) }
    }

    /**
     * Changes only the enabled state and status; visibility is controlled separately through
     * showAdBlocking.
     */
    override fun setAdBlocking(status: Int, secondaryValue: Int, tertiaryValue: Int, enabled: Boolean) {
        adBlockingViewGroup.isEnabled = enabled
        adBlockingViewGroup.setStatus(status)
    }

    private fun setupClickListeners() {
        onlineProtectionViewGroup.setOnClickListener { onSecurityClick() }
        adBlockingViewGroup.setOnClickListener { onAdsClick() }
        advancedIoTViewGroup.setOnClickListener { onAnomalyClick() }
    }

    /**
     * Each disabled row's overlay, and the manage-events overlay, gets a click target that opens
     * the upgrade screen.
     */
    override fun setDisabledClickListeners() {
        onlineProtectionViewGroup.disabledView.setOnClickListener { onOnlineProtectionDisabledClick() }
        adBlockingViewGroup.disabledView.setOnClickListener { onAdBlockingDisabledClick() }
        advancedIoTViewGroup.disabledView.setOnClickListener { onAdvancedIoTDisabledClick() }
        disabledViewManageEvents.setOnClickListener { onManageEventsDisabledClick() }
    }

    override fun setAdvancedIoTStatus(status: Int, enabled: Boolean) {
        advancedIoTViewGroup.isEnabled = enabled
        advancedIoTViewGroup.setStatus(status)
    }

    override fun setAdvancedIoTVisible(visible: Boolean) {
        advancedIoTViewGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showAdBlocking() {
        adBlockingViewGroup.visibility = View.VISIBLE
    }

    /**
     * Requires the host activity to be a BaseAppCompatActivity; the online protection row is
     * passed as the view for the error display.
     */
    override fun showError(throwable: Throwable) {
        (activity as BaseAppCompatActivity).displayError(throwable, onlineProtectionViewGroup)
    }

    override fun setAdditionalActionsVisible(visible: Boolean) {
        additionalActions.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Uses the same silence-then-restore pattern as setOnlineProtection. It disables every row
     * first, then shows the switch as checked with the "on" title.
     */
    override fun setPrivacyMode(enabled: Boolean) {
        // Silence the switch handler while its state is set programmatically
        privacyModeSwitch.switchHandler = { _, _ -> }
        disableAll()
        privacyModeSwitch.switchChecked = true
        privacyModeSwitch.setTitle(R.string.privacy_mode_on)
        privacyModeSwitch.switchHandler = { _, value -> presenter.setPrivacyModeEnabled(value) }
    }

    /**
     * Leaves the privacy switch untouched; only the rows and the manage button are disabled, and
     * the overlay is made visible.
     */
    override fun disableAll() {
        onlineProtectionViewGroup.isEnabled = false
        adBlockingViewGroup.isEnabled = false
        advancedIoTViewGroup.isEnabled = false
        manageIoTProtectionButton.isEnabled = false
        disabledViewManageEvents.visibility = View.VISIBLE
    }

    /**
     * Only ShowDeleteSecurityEvents is handled; any other navigation command passes through
     * without effect.
     */
    override fun renderDialog(dialogCommand: BusinessUnitSelectNavigation) {
        when (dialogCommand) {
            is ManageLocationSecurityViewModel.ShowDeleteSecurityEvents -> {
                showDeleteSecurityEventsDialog()
            }
        }
    }

    private fun showDeleteSecurityEventsDialog() {
        val dialog = BlurredDialogFragment.newInstance(R.layout.dialog_delete_security_events, false)
        dialog.setCancelable(true)
        // Deletion runs only when the user confirms; cancelling or dismissing the dialog does
        // nothing.
        dialog.onConfirm = { viewModel.deleteSecurityEvents() }
        dialog.show(childFragmentManager, "DeleteSecurityEventsTag")
    }

    private fun showPrivacyPopup() = BlurredDialogFragment
        .newInstance(PRIVACY_INFO_LAYOUT, true)
        .show(childFragmentManager, "privacy_popup")

    /**
     * This method and the next two start the same activity for the given policy and differ only in
     * the ProtectionType passed.
     */
    override fun openSecureProtect(securityPolicy: SecurityPolicy) {
        SecureProtectActivity.startForLocation(context, securityPolicy, SecureProtectActivity.ProtectionType.SECURE_PROTECT)
    }

    override fun openBlockAds(securityPolicy: SecurityPolicy) {
        SecureProtectActivity.startForLocation(context, securityPolicy, SecureProtectActivity.ProtectionType.BLOCK_ADS)
    }

    override fun openAnomalyProtection(securityPolicy: SecurityPolicy) {
        SecureProtectActivity.startForLocation(context, securityPolicy, SecureProtectActivity.ProtectionType.ANOMALY_DETECTED)
    }

    /**
     * Pauses the presenter before the fragment itself pauses, mirroring onResume, which resumes it
     * only after super.onResume.
     */
    override fun onPause() {
        presenter.pause()
        super.onPause()
    }

    private fun onPrivacyDescriptionClick() = showPrivacyPopup()

    /**
     * Injecting at attach time makes injected members available before onViewCreated builds the
     * views and presenter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    /**
     * hide() gives callers a read-only Observable, so only this fragment can emit. Because it is a
     * PublishSubject, clicks made before the presenter subscribes are not replayed.
     */
    override fun blockTypeClicks(): Observable<SecurityPolicyBlockType> {
        return clickSubject.hide()
    }

    override fun openManageWebsites(securityPolicy: SecurityPolicy) {
        startActivity(ManageWebsitesAccessActivity.newLocationIntent(
            context, securityPolicy
        ))
    }

    /**
     * All four disabled-click handlers open the same upgrade screen.
     */
    private fun onOnlineProtectionDisabledClick() =
        FragmentNavigator.navigatorFor(this).openUpgrade()

    private fun onAdBlockingDisabledClick() =
        FragmentNavigator.navigatorFor(this).openUpgrade()

    private fun onAdvancedIoTDisabledClick() =
        FragmentNavigator.navigatorFor(this).openUpgrade()

    private fun onManageEventsDisabledClick() =
        FragmentNavigator.navigatorFor(this).openUpgrade()

    /**
     * The row click handlers map one to one onto block types: online protection to SECURITY, ad
     * blocking to ADS and advanced IoT to ANOMALY_DETECTED.
     */
    private fun onSecurityClick() = clickSubject.onNext(SecurityPolicyBlockType.SECURITY)

    private fun onAdsClick() = clickSubject.onNext(SecurityPolicyBlockType.ADS)

    private fun onAnomalyClick() = clickSubject.onNext(SecurityPolicyBlockType.ANOMALY_DETECTED)

    private fun onNoneClick() = clickSubject.onNext(SecurityPolicyBlockType.NONE)

    /**
     * Although declared after the handlers that use it, it is initialised when the fragment is
     * constructed, well before any click can occur.
     */
    private val clickSubject = PublishSubject.create<SecurityPolicyBlockType>()

    companion object {
        private val PRIVACY_INFO_LAYOUT = R.layout.dialog_privacy_mode_info
    }
}
