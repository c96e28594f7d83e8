/*
 * Lets the user save a DHCP IP reservation, an IP and MAC pair, for a device. Two validating
 * fields are prefilled from a Device passed in the launch intent. A done button is re-enabled or
 * disabled whenever an @Subscribe handler receives a text-cleared, text-populated or focus event.
 * saveChanges, an override of the form base class, sends the reservation through CustomerApi on an
 * IO thread and handles the reply on the main thread. On success it returns the reservation to the
 * caller as RESULT_OK, and on failure it shows a message. Pending requests are dropped in onPause.
 */
package com.zenlafen.plume.presentation.settings

import analytics.AnalyticsManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import base.BaseFormActivity
import com.google.android.material.button.MaterialButton
import com.zenlafen.plume.data.model.entity.DhcpReservation
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.view.IpAddressEditText
import com.zenlafen.plume.presentation.view.MacAddressEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import events.Subscribe
import extras.ExtrasHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import parcel.ParcelWrapper
import prefs.AccountSession
import validation.IpAddressValidator
import validation.MacAddressValidator
import java.util.Locale

class EditBrareViaActivity : BaseFormActivity() {
    lateinit var customerApi: CustomerApi

    /**
     * appPrefs and analyticsManager are read inside onCreate, so they must be assigned before it
     * runs; reading an unset lateinit throws.
     */
    lateinit var appPrefs: AccountSession

    lateinit var analyticsManager: AnalyticsManager

    /**
     * onPause calls clear rather than dispose, so the set stays usable for requests made after the
     * activity resumes.
     */
    val disposables = CompositeDisposable()

    /**
     * Each read calls findViewById again, so these properties only work once the content view
     * holding these ids has been set.
     */
    val doneButton: MaterialButton
        get() = findViewById(R.id.Button_done)

    val ipAddressEditText: IpAddressEditText
        get() = findViewById(R.id.ValidateEditText_ipAddress)

    val macAddressEditText: MacAddressEditText
        get() = findViewById(R.id.ValidateEditText_macAddress)

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_ip_reservation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ipAddressEditText.setClientSideValidator(IpAddressValidator(this))
        macAddressEditText.setClientSideValidator(MacAddressValidator(this))

        setupEditTextOnFocusChangeListeners(ipAddressEditText, macAddressEditText)
        setupEditTextKeyboardActionListeners(ipAddressEditText, macAddressEditText)
        setupEditTextNextFocusForwardListeners(ipAddressEditText, macAddressEditText)

        doneButton.setOnClickListener { onDoneClick(it) }

        // Check if were preloading this IP reservation
        val device: Device? = ExtrasHelper.getExtra("EXTRA_DEVICE", intent.extras) as Device?
        if (device != null) {
            var ip = device.ip
            if(device.connectionState != SummaryResponse.ConnectionState.CONNECTED){
                ip = appPrefs.getLanIpPrefix() + if(ip == null || ip.isEmpty()){
                    ""
                }else{
                    ip.substring(ip.lastIndexOf("."))
                }
            }else if(ip == null){
                ip = appPrefs.getLanIpPrefix()
            }
            ipAddressEditText.editText!!.setText(ip)
            // Moves the cursor to the end so the user can type the host part straight after the
            // prefix.
            ipAddressEditText.editText!!.setSelection(ipAddressEditText.editText!!.text.length)
            // A known MAC is filled in and locked, so the reservation can only target this device.
            if (device.mac.isNotEmpty()) {
                macAddressEditText.editText!!.setText(device.mac)
                macAddressEditText.isEnabled = false
            }
        }

        analyticsManager.trackScreen("Advanced Settings", "Advanced Settings - Edit IP Reservation")
    }

    override fun onBackPressed() {
        // On API 21 and up, the activity finishes with its transition and then plays the slide-out
        // animation; older versions use the default back handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
            overridePendingTransition(R.animator.enter_from_left, R.animator.exit_to_right)
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onPause() {
        super.onPause()
        // Clearing disposes any in-flight update, so its success or error callback never runs
        // while paused.
        disposables.clear()
    }

    /**
     * The caller gets back the reservation built from the form, not updateResponse from the
     * server.
     */
    private fun onUpdateSuccess(dhcpReservation: DhcpReservation, updateResponse: DhcpReservation?) {
        hideLoading()
        val intent = Intent()
        intent.putExtra("EXTRA_DHCP_RESERVATION", ParcelWrapper.wrap(dhcpReservation))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun onUpdateError(throwable: Throwable) {
        hideLoading()
        // A connection failure shows the fixed no-internet string. Any other error shows the
        // throwable's message and re-checks the done button.
        if (throwable is ConnectionException) {
            showError(R.string.no_internet, null)
        } else {
            updateDoneButtonState()
            showError(null, throwable.message)
        }
    }

    override fun saveChanges() {
        showLoading()
        val reservation = DhcpReservation()
        reservation.mac = macAddressEditText.string
        reservation.ip = ipAddressEditText.string

        val customerId = appPrefs.getCustomerId()
        val locationId = appPrefs.locationId

        // The MAC used as the request key is uppercased with the default locale, while the
        // reservation body keeps the case the user typed.
        disposables.add(customerApi.updateDhcpReservation(customerId, locationId, reservation.mac!!.uppercase(Locale.getDefault()), reservation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateResponse -> onUpdateSuccess(reservation, updateResponse) }, { e -> onUpdateError(e) }))
    }

    fun updateDoneButtonState() {
        // isInputValid comes from the base form, so the button follows its rule for both fields.
        val enabled = isInputValid()
        doneButton.isEnabled = enabled
    }

    private fun onDoneClick(view: View) {
        onDoneAction()
    }

    @Suppress("unused")
    @Subscribe
    fun onEditTextCleared(event: ValidateEditText.TextClearedEvent?) {
        updateDoneButtonState()
    }

    @Suppress("unused")
    @Subscribe
    fun onEditTextPopulated(event: ValidateEditText.TextPopulatedEvent?) {
        updateDoneButtonState()
    }

    @Suppress("unused")
    @Subscribe
    fun onClientSideValidationCompleted(event: ValidateEditText.FocusChangedEvent?) {
        updateDoneButtonState()
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context?, device: Device?): Intent {
            val intent = Intent(context, EditBrareViaActivity::class.java)
            intent.putExtra("EXTRA_DEVICE", device)
            return intent
        }
    }
}
