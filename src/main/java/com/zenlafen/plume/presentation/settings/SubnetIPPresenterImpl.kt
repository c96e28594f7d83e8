package com.zenlafen.plume.presentation.settings

import com.zenlafen.plume.data.model.entity.Subnet
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.iguana.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import session.AccountSession
import ui.SubnetPresenter
import ui.SubnetView
import java.io.IOException

/**
 * The LAN subnet of the network, in one of the three private ranges (the options of
 * R.array.subnet_ip_options: 10.x.x, 172.16-31.x, 192.168.x). The first octet comes with the
 * option; the second is checked against the option's range (fixed at 168 for 192.168), the
 * third is 0 to 255. The subnet shown first is the one kept on the session, else the network's
 * own from the cloud. Saving puts "b1.b2.b3.0/24" on the network and keeps it on the session;
 * a save that loses the connection (the network restarts) waits for a network and is tried again,
 * and one whose answer a pause dropped is sent again when the screen comes back.
 */
class SubnetIPPresenterImpl(
    private val view: SubnetView,
    private val customerApi: CustomerApi,
    private val accountSession: AccountSession,
    private var subnetIp: String?
) : SubnetPresenter {

    private val disposables = CompositeDisposable()
    private var option = OPTION_192
    private var savingIp: String? = null

    override fun attach() {
        savingIp?.let { updateSubnet(it); return }
        val known = subnetIp
        if (known != null) {
            showSubnet(known)
            return
        }
        disposables.add(
            customerApi.getSubnetIP(accountSession.userId, accountSession.locationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ subnet ->
                    val ip = subnet.subnet?.substringBefore('/')?.split('.')?.take(3)?.joinToString(".")
                    if (ip != null) {
                        subnetIp = ip
                        accountSession.subnetIp = ip
                        showSubnet(ip)
                    } else {
                        selectDhcpOption(OPTION_192)
                    }
                }, { selectDhcpOption(OPTION_192) })
        )
    }

    override fun detach() {
        disposables.clear()
    }

    private fun showSubnet(ip: String) {
        val octets = ip.split('.').toTypedArray()
        option = when (octets.firstOrNull()) {
            "10" -> OPTION_10
            "172" -> OPTION_172
            else -> OPTION_192
        }
        view.showSubnetOption(option, octets.takeIf { it.size >= 3 })
        startEditing()
    }

    override fun selectDhcpOption(selection: Int) {
        option = selection
        view.showSubnetOption(selection, null)
        startEditing()
    }

    /** 192.168 has no second octet to edit, so the third comes first and saves; the others go octet by octet. */
    private fun startEditing() {
        if (option == OPTION_192) {
            view.focusByte3Input()
            view.enableSaveButton()
        } else {
            view.focusByte2Input()
            view.enableNextButton()
        }
    }

    override fun onByte2Changed(byte2: String) {
        if (isByte2Valid(byte2)) {
            view.clearValidationError(rule())
            view.enableNextButton()
        } else {
            view.showValidationError(rule())
            view.disableNextButton(rule())
        }
    }

    override fun onBytesChanged(byte2: String, byte3: String) {
        if (isByte2Valid(byte2) && isOctet(byte3)) {
            view.clearValidationError(rule())
            view.enableSaveButton()
        } else {
            view.showValidationError(rule())
            view.disableNextButton(rule())
        }
    }

    override fun updateSubnet(ipAddress: CharSequence) {
        val ip = ipAddress.toString()
        savingIp = ip
        disposables.add(
            customerApi.updateSubnetIP(accountSession.userId, accountSession.locationId, Subnet().apply { subnet = "$ip.0/24" })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    savingIp = null
                    subnetIp = ip
                    accountSession.subnetIp = ip
                    view.onNetworkRestored()
                }, { error ->
                    savingIp = null
                    if (error is IOException) view.waitForNetwork() else view.onRestartFailed()
                })
        )
    }

    private fun isByte2Valid(byte2: String): Boolean {
        val value = byte2.toIntOrNull() ?: return false
        return when (option) {
            OPTION_10 -> value in 0..255
            OPTION_172 -> value in 16..31
            else -> value == 168
        }
    }

    private fun isOctet(byte: String): Boolean = byte.toIntOrNull()?.let { it in 0..255 } ?: false

    private fun rule(): Int = when (option) {
        OPTION_10 -> R.string.subnet_rule_10
        OPTION_172 -> R.string.subnet_rule_172
        else -> R.string.subnet_rule_192
    }

    private companion object {
        const val OPTION_10 = 0
        const val OPTION_172 = 1
        const val OPTION_192 = 2
    }
}
