/*
 * Shows an alert with a fixed title and the hosts text given to newInstance. On OK it posts an
 * empty fragment result to the parent fragment manager under the caller's request code, where the
 * listener registered for that code receives it.
 */
package com.galdenix.wifi.ui.quarantine

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zenlafen.plume.iguana.R

/** Lists the suspicious places (hosts) that a device reached; OK closes it and tells the request code. */
class ShowSuspiciousHostsDialog : DialogFragment() {

    /**
     * A missing request code becomes an empty key, so the OK result is still sent, but only a
     * listener on the empty key would get it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.suspicious_hosts_dialog_title)
            .setMessage(args.getString(HOSTS))
            .setPositiveButton(R.string.ok) { _, _ ->
                parentFragmentManager.setFragmentResult(args.getString(REQUEST_CODE).orEmpty(), Bundle())
            }
            .create()
    }

    fun showDialog(fragmentManager: FragmentManager, tag: String) = show(fragmentManager, tag)

    companion object {
        private const val REQUEST_CODE = "requestCode"
        private const val HOSTS = "hosts"

        // The arguments live in the bundle rather than in fields, so they survive the fragment
        // being recreated. The hosts are one preformatted string, shown as given.
        fun newInstance(requestCode: String, hosts: String) = ShowSuspiciousHostsDialog().apply {
            arguments = bundleOf(REQUEST_CODE to requestCode, HOSTS to hosts)
        }
    }
}
