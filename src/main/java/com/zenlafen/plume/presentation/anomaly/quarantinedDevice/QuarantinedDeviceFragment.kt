/*
 * Shows one quarantined device and lets the user lift the quarantine for an hour or permanently.
 * onViewCreated reads token, fqdn and closeOnBack from the navigation arguments, builds a
 * QuarantinedDevicePresenter and has the application component inject it. onResume shows a loading
 * skeleton and resumes the presenter, and onPause pauses it. The presenter calls back through the
 * view methods: showDevice fills in the screen and hides the skeleton, showRecommendation adds
 * advice text, and showError logs the error and hides the skeleton. The two buttons open a
 * confirmation dialog whose results are passed on to the presenter.
 */
package com.zenlafen.plume.presentation.anomaly.quarantinedDevice

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.navigation.fragment.navArgs
import base.BaseFragment2
import colors.ColorResolver
import com.zenlafen.plume.PlumeApplication
import com.zenlafen.plume.data.source.local.firestore.AnomalyRecommendation
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.device.QuarantineReason
import com.zenlafen.plume.domain.entity.node.Health
import com.zenlafen.plume.domain.entity.security.DeviceSecurityPolicy
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import deviceui.DeviceModelMapper
import deviceui.HealthStatusStrings
import html.HtmlParser
import icons.DeviceIconProvider
import icons.IconSize
import images.ImageViews
import io.reactivex.disposables.CompositeDisposable
import quarantine.QuarantinedDeviceArgs
import quarantine.QuarantinedDevicePresenter
import quarantine.QuarantinedDeviceView
import skeleton.SkeletonHandle
import skeleton.Skeletons
import util.ErrorLogger
import util.TextFormatter

class QuarantinedDeviceFragment :
  BaseFragment2(), QuarantinedDeviceView {

  /**
   * This is set only in showDevice, and reading it earlier, for example when a button is tapped
   * before a device arrives, throws UninitializedPropertyAccessException.
   */
  lateinit var device: DeviceUiModel
  private val navArgs: QuarantinedDeviceArgs by navArgs()
  /**
   * Each of these getters looks the view up again on every access through requireView(), so using
   * one while the fragment has no view throws.
   */
  private val scrollView: View
    get() = requireView().findViewById<View>(R.id.quarantedDeviceScrollView)
  private val deviceIconImageView: ImageView
    get() = requireView().findViewById<ImageView>(R.id.deviceIconImageView)
  private val deviceNameTextView: TextView
    get() = requireView().findViewById<TextView>(R.id.deviceNameTextView)
  private val deviceStatusTextView: TextView
    get() = requireView().findViewById<TextView>(R.id.deviceStatusTextView)
  private val briefDescription: TextView
    get() = requireView().findViewById<TextView>(R.id.briefDescription)
  private val actionBriefDescription: TextView
    get() = requireView().findViewById<TextView>(R.id.actionBriefDescription)
  private val recommendationTextView: TextView
    get() = requireView().findViewById<TextView>(R.id.recommendationTextView)
  private val recommendationDescriptionTextView: TextView
    get() = requireView().findViewById<TextView>(R.id.recommendationDescriptionTextView)
  private val unquarantineTimeoutButton: TextView
    get() {
      return requireView().findViewById<TextView>(R.id.unquarantineTimeoutBtn)
    }
  private val unquarantineButton: TextView
    get() {
      return requireView().findViewById<TextView>(R.id.unquarantineBtn)
    }
  private val closeButton: View
    get() = requireView().findViewById<View>(R.id.closeButton)

  private val layoutRes = R.layout.fragment_quarantined_device
  lateinit var presenter: QuarantinedDevicePresenter
  /**
   * This comes from the navigation arguments; when true, back finishes the whole activity instead
   * of leaving it to the caller.
   */
  private var closeOnBack = false
  private val disposables = CompositeDisposable()
  /**
   * The handle is bound on the first showSkeleton and reused after that.
   */
  private var skeletonView: SkeletonHandle? = null

  /**
   * Called to get the layout resource id of the fragment.
   */
  override fun getLayout() = layoutRes

  override fun showRecommendation(recommendation: AnomalyRecommendation?) {
    // The text appears only when the recommendation, its string and its patchUrl are all non-null
    // and the fragment has a context; otherwise both views are left untouched.
    recommendation?.recommendationString?.let { recommendationString ->
      recommendationDescriptionTextView.apply {
        recommendation.patchUrl?.let { patchUrl ->
          this@QuarantinedDeviceFragment.context?.let {
            setText(TextFormatter.withLink(recommendationString, patchUrl, it))
            movementMethod = LinkMovementMethod.getInstance()
            visibility = View.VISIBLE
            recommendationTextView.visibility = View.VISIBLE
          }
        }
      }
    }
  }

  override fun showDevice(device: DeviceUiModel, securityPolicy: DeviceSecurityPolicy, fqdn: String) {
    // This hides the skeleton that onResume showed while the presenter loaded.
    skeletonView?.hide()

    this.device = device
    // The buttons are enabled only once a device is available, since the dialog actions read it.
    setButtonsEnabled(true)

    actionBriefDescription.text =
      HtmlParser.parse(resources.getString(R.string.anomaly_description), HTML_FLAGS)

    deviceNameTextView.text = this.device.name
    bindHealthStatus(device, deviceStatusTextView)
    DeviceModelMapper.map(this.device)
    // A device with no icon passes an empty string to the icon lookup.
    val iconRes = DeviceIconProvider.instance
      .getIconRes(
        IconSize.LARGE,
        this.device.icon ?: "",
        this.device.isFrozen,
        requireContext()
      )
    ImageViews.setDrawable(deviceIconImageView, iconRes)

    DrawableCompat.setTint(
      deviceIconImageView.drawable,
      ColorResolver.resolve(requireContext(), R.color.sore)
    )

    // The message is filled with the device name and fqdn, colored, then parsed as HTML with the
    // same flags as the action description.
    val description = TextFormatter.colored(
      getResources().getString(
        R.string.anomaly_unusual_behavior,
        device.name,
        fqdn
      ),
      ColorResolver.resolve(requireContext(), R.color.sore)
    )
    briefDescription.text = HtmlParser.parse(description, HTML_FLAGS)

    // A device with no kind has no recommendation.
    device.kind?.let { presenter.loadRecommendation(it) }
  }

  override fun handleBackPressed(): Boolean {
    // Returning true marks the back press as consumed; false leaves it to the normal back
    // handling.
    if (closeOnBack) {
      getActivity()?.finish()
      return true
    }

    return false
  }

  override fun close() {
    getActivity()?.onBackPressed()
  }

  override fun setButtonsEnabled(isEnable: Boolean) {
    unquarantineTimeoutButton.isEnabled = isEnable
    unquarantineButton.isEnabled = isEnable
  }

  override fun showError(throwable: Throwable) {
    ErrorLogger.log(throwable, TAG)
    this.skeletonView?.hide()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    var fqdn = ""
    val token = navArgs.token
    fqdn = navArgs.fqdn
    closeOnBack = navArgs.closeOnBack

    presenter = QuarantinedDevicePresenter(
      this,
      token,
      fqdn
    )

    // The presenter is injected right after construction and before onResume calls
    // presenter.resume, so its dependencies are ready when it starts loading.
    requireActivity()
      .applicationContext.let {
        (it as PlumeApplication).appComponent.inject(presenter)
      }

    unquarantineTimeoutButton.setOnClickListener {
      // Passing true selects the one-hour variant of the confirmation dialog.
      showUnquarantineConfirmation(true, fqdn)
    }

    unquarantineButton.setOnClickListener {
      showUnquarantineConfirmation(false, fqdn)
    }

    closeButton.setOnClickListener {
      getActivity()?.onBackPressed()
    }
  }

  override fun onPause() {
    super.onPause()

    presenter.pause()
  }

  override fun onResume() {
    super.onResume()

    showSkeleton()
    presenter.resume()
  }

  private fun showSkeleton() {
    // When skeletonView is null, a skeleton is bound to the scroll view with its layout, shown and
    // stored.
    skeletonView?.show()
      ?: run {
        skeletonView = Skeletons.bind(scrollView)
          .layout(R.layout.quarantine_device_skeleton_view)
          .show()
      }
  }

  private fun showUnquarantineConfirmation(forHour: Boolean, fqdn: String?) {
    val title = getString(R.string.are_you_sure)
    // In the one-hour case no fqdn is shown and null is passed for the neutral label. The
    // permanent case names the fqdn in the subtitle and adds a second action.
    val subtitle = if (forHour)
      getString(R.string.unquarantine_for_1_hr_alert_desc)
    else
      getString(R.string.unquarantine_permanently_alert_desc, fqdn)

    val positiveButton = if (forHour)
      getString(R.string.unquarantine_for_1_hr_pos_action)
    else
      getString(R.string.unquarantine_permanently_pos_action)

    val neutralButton = if (forHour)
      null
    else
      getString(R.string.unquarantine_permanently_second_action)

    val negativeButton = getString(R.string.cancel)
    val positiveButtonColor = ColorResolver.resolve(requireContext(), R.color.hot_primary)

    val dialog = BlurredDialogFragment
      .newInstance(
        title,
        subtitle,
        positiveButton,
        negativeButton,
        neutralButton,
        positiveButtonColor = positiveButtonColor,
        canDismiss = true)

    // The subscription goes into the shared composite. A dismissal clears that whole
    // composite, not only this dialog's subscription.
    disposables.add(dialog.events().subscribe { handleDialogAction(forHour, it, disposables) })
    dialog.show(requireFragmentManager(), "quarantine")

    // The event is tracked as soon as the dialog opens, before the user picks any action, and it
    // reads device, so showDevice must already have run.
    analytics.trackEventWithProperties(
      "Anomaly activity approved",
      mapOf(
        "device" to device.mac,
        "site" to fqdn
      )
    )
  }
  /**
   * Handles the actions of the confirmation dialog. For the one-hour unquarantine the positive action
   * unquarantines directly; otherwise it unquarantines with [QuarantineReason.FIXED], while the neutral
   * action only unquarantines.
   */
  private fun handleDialogAction(
    unquarantineForHour: Boolean,
    action: BlurredDialogFragment.DialogResult,
    disposable: CompositeDisposable) {
    // For the permanent dialog, positive calls unquarantineWithReason(false, FIXED) and neutral
    // calls unquarantine(false). For the one-hour dialog, positive calls unquarantine(true). Any
    // other result does nothing.
    when (action) {
      BlurredDialogFragment.DialogResult.PositiveClicked -> if (unquarantineForHour)
        presenter.unquarantine(unquarantineForHour)
      else
        presenter.unquarantineWithReason(unquarantineForHour, QuarantineReason.FIXED)

      BlurredDialogFragment.DialogResult.NeutralClicked -> presenter.unquarantine(unquarantineForHour)
      BlurredDialogFragment.DialogResult.DialogDismissed -> disposable.clear()
      else -> {
      }
    }
  }

  private fun bindHealthStatus(model: DeviceUiModel, view: TextView) {
    // A device with no health data, or none that reports a status, is shown as not connected.
    val status = model.health?.status ?: Health.Status.NOT_CONNECTED

    if (status == Health.Status.NOT_CONNECTED) {
      view.text = getString(R.string.not_connected)
    } else {
      view.text = HealthStatusStrings.textRes(status).let { getString(it) }
    }
  }

  companion object {

    private const val HTML_FLAGS = 0x3F

    private const val TAG = "QuarantinedDeviceFragment"
  }

}
