/*
 * Shows a warning dialog that deletes all nodes through CustomerRepository when the positive
 * button is pressed, then reports the outcome. newInstance packs the title, description, button
 * labels and positive color into the arguments. onCreateDialog subscribes to the dialog's results,
 * and the delete runs on the io scheduler with its outcome handled on the main thread. podsDeleted
 * lets onResume finish a dismissal that could not happen while the fragment was not resumed. All
 * subscriptions live in one CompositeDisposable, which is cleared in onDestroy.
 */
package com.zenlafen.plume.presentation.fragments

import account.AccountSession
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zenlafen.plume.data.source.remote.api.ApiException
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import dialogs.BaseDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DeletePodsWarningDialogFragment : BaseDialogFragment() {

    /**
     * Set once the delete call finishes, whether it succeeded or failed, and read by onResume.
     */
    private var podsDeleted = false

    lateinit var analyticsTracker: AccountSession

    lateinit var customerRepository: CustomerRepository

    private val disposables = CompositeDisposable()

    companion object {

        @JvmStatic
        fun newInstance(context: Context): DeletePodsWarningDialogFragment {
            val args = Bundle()
            args.putString("ARG_TITLE_STR", context.getString(R.string.delete_all_pods_question))
            args.putCharSequence("ARG_DESC_STR", context.getString(R.string.warning_factory_reset))
            args.putString("ARG_POS_STR", context.getString(R.string.delete))
            args.putString("ARG_NEG_STR", context.getString(R.string.cancel))
            args.putInt("ARG_POS_COL", ContextCompat.getColor(context, R.color.sore))

            val fragment = DeletePodsWarningDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun deleteAllPods() {
        // Runs the delete on the io scheduler and handles both outcomes on the main thread, where
        // messages are shown and the dialog is dismissed.
        disposables.add(customerRepository.deleteAllNodes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    podsDeleted = true
                    showMessage(null, R.string.all_pods_have_been_removed)
                    // Dismisses at once only when resumed; otherwise podsDeleted makes onResume
                    // dismiss later.
                    if (isResumed) {
                        dismiss()
                    }
                }, {
                    podsDeleted = true
                    // An ApiException gets the network-down message, and any other error is
                    // reported as no internet.
                    if (it is ApiException) {
                        showMessage(null, R.string.plume_network_down)
                    } else {
                        showMessage(null, R.string.no_internet)
                    }
                    if (isResumed) {
                        dismiss()
                    }
                }))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each PositiveClicked result starts one delete, and the filter drops every other result.
        disposables.add(results()
                .filter { it == BlurredDialogFragment.DialogResult.PositiveClicked }
                .doOnNext { deleteAllPods() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes a delete still in flight, so its callbacks do not run after the
        // fragment is destroyed.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Completes a dismissal that was skipped because the delete finished while the fragment
        // was not resumed.
        if (podsDeleted) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_warning_dialog, container, false)
    }
}
