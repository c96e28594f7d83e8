/*
 * Gates the pod setup flow behind a chain of checks and only opens PodNamingActivity once they all
 * pass. The button runs checkLocationAndProceed, which tests permission state, then Bluetooth,
 * then the runtime fine-location grant, and hands each failure to a dialog or a system request.
 * The answers come back through onActivityResult and onRequestPermissionsResult, which re-enter
 * the chain or show a retry dialog. A dialog built after a denial is kept in pendingDialog and
 * shown on the next onResume.
 */
package com.zenlafen.plume.presentation.pod

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsManager
import com.google.android.material.button.MaterialButton
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import prefs.PartnerPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import resources.ResourceProvider
import utils.ContextUtils
import utils.PermissionHelper
import dialog.SupportLauncher
import base.BaseActivity2

class WhichPodActivity : BaseActivity2() {

    lateinit var resourceProvider: ResourceProvider

    lateinit var analyticsManager: AnalyticsManager

    lateinit var partnerPrefs: PartnerPrefs

    lateinit var dialogUtil: SupportLauncher

    private val disposables = CompositeDisposable()

    /**
     * Set only after a location denial. onResume shows it and then clears it.
     */
    private var pendingDialog: BlurredDialogFragment? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, WhichPodActivity::class.java)

            context.startActivity(starter)
        }
    }

    override fun getLayoutId() = R.layout.activity_which_pod

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBaseViews()
        initViews()

        ContextUtils.setupToolbar(
            this, findViewById<Toolbar>(R.id.toolbar), R.drawable.ic_icon_back, android.R.color.white
        )

        ContextUtils.configureWindow(this)

        // On devices without BLE the screen toasts, reports RESULT_OK and finishes.
        if (!this.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            showBleNotSupported()
            setResult(Activity.RESULT_OK)
            analyticsManager.trackEvent("No bluetooth on setup device")
            finish()
        }

        findViewById<TextView>(R.id.whichPodTitle).text = resourceProvider.getPlumeString(
            regularString = R.string.get_close_to_label_pod,
            businessString = R.string.get_close_to_label_pod_business
        )

        findViewById<TextView>(R.id.whichPodDescription).text = resourceProvider.getPlumeString(
            regularString = R.string.we_will_help_you_label,
            businessString = R.string.we_will_help_you_label_business
        )

        val podsButton = findViewById<MaterialButton>(R.id.Button_labelPods)

        podsButton.setOnClickListener { checkLocationAndProceed() }
    }

    private fun checkLocationAndProceed() {
        // The branches are tested top to bottom and the first match wins. With location permission
        // present but Bluetooth off, only the enable request runs, and onActivityResult re-runs
        // this method. Before M, passing the first two checks leads straight to naming.
        when {
            !PermissionHelper.hasLocationPermission(this) -> buildPermissionDialog(true).show(
                supportFragmentManager, "NeedPermissionDialogFragment"
            )

            !PermissionHelper.isBluetoothEnabled() -> PermissionHelper.requestEnableBluetooth(this)

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> requestLocationPermission()

            else -> {
                PodNamingActivity.start(this)
                finish()
            }
        }
    }

    /**
     * When showSettings is true, the dialog explains location and its primary button opens system
     * settings. When false, it shows the BLE text and its button re-runs the checks. The negative
     * button is null unless support is available, but the secondary callback is attached either
     * way.
     */
    private fun buildPermissionDialog(showSettings: Boolean): BlurredDialogFragment {
        return BlurredDialogFragment.newInstance(
            title = getString(R.string.here_is_why_plume_needs_permission),
            message = getString(if (showSettings) R.string.location_service_explanation else R.string.plume_needs_ble_activated_to_detect),
            positive = getString(if (showSettings) R.string.go_to_settings else R.string.try_again),
            negative = if (partnerPrefs.isSupportAvailable()) getString(R.string.call_support) else null,
            null, null, null, null, true
        ).apply {
            setPrimaryCallback { if (showSettings) openSettings() else retry() }
            setSecondaryCallback { launchSupportAndFinish() }
        }
    }

    private fun launchSupportAndFinish() {
        dialogUtil.launch(this)
        finish()
    }

    /**
     * Finishing here means that returning from settings does not land back on this screen.
     */
    private fun openSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        finish()
    }

    private fun retry() {
        checkLocationAndProceed()
    }

    private fun requestLocationPermission() {
        // If fine location is already granted, the dialog is skipped and the flow goes straight to
        // naming.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            val dialogFragment = BlurredDialogFragment.newInstance(
                getString(R.string.enable_bt_title),
                getString(R.string.plume_needs_ble_activated_to_detect),
                getString(R.string.ok)
            )

            // Only a positive click triggers the request. The subscription lives until onDestroy
            // clears it.
            disposables.add(
                dialogFragment.events().filter { it == BlurredDialogFragment.DialogResult.PositiveClicked }.doOnNext {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Request code 1 is matched in onRequestPermissionsResult
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1
                        )
                    }
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
            )

            // The dialog cannot be dismissed by back or outside taps, so the positive click that
            // the filter waits for is the way forward.
            dialogFragment.isCancelable = false
            dialogFragment.show(supportFragmentManager, "location permission dialog")
        } else {
            PodNamingActivity.start(this)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The code is compared with the enum's ordinal, which is 2 for ENABLE_BT; other
            // request codes are ignored. A refusal shows the try-again dialog instead of the
            // settings dialog.
            Request.ENABLE_BT.ordinal -> {
                if (resultCode == Activity.RESULT_OK) {
                    checkLocationAndProceed()
                } else {
                    buildPermissionDialog(false).show(
                        supportFragmentManager, "NeedPermissionDialogFragment"
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1) {
            // An empty grantResults, as from an interrupted request, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PodNamingActivity.start(this)
                finish()
            } else {
                // Showing a DialogFragment from this callback can come before the activity
                // resumes, so the dialog is deferred to onResume.
                pendingDialog = buildPermissionDialog(false)
            }
        } else {
            // Codes other than 1 go to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Clearing disposes the dialog-event subscription, so a late click cannot call
        // requestPermissions on a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        pendingDialog?.let {
            // The dialog is nulled after showing so that later resumes do not show it again.
            it.show(supportFragmentManager, "NeedPermissionDialogFragment")
            pendingDialog = null
        }
    }

    private fun showBleNotSupported() {
        Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the ordinals are used, as request codes 0, 1 and 2. Reordering the entries changes the
     * code that onActivityResult matches for ENABLE_BT.
     */
    enum class Request {
        ENABLE_WIFI, CONNECT_WIFI, ENABLE_BT
    }

}
