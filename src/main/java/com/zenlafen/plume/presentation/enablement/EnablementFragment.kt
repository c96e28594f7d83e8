/*
 * Drives an enablement screen whose decisions come from a Presenter, which calls back through the
 * EnablementView methods to show dialogs or a loading card, or to navigate. The presenter is built
 * and injected in onViewCreated and then receives onResume and onPause. Dialog results reach the
 * presenter through Rx subscriptions held in one CompositeDisposable, which is cleared with the
 * view. The Wi-Fi password dialog is kept in loadingDialog so its confirm handler can read back
 * the credentials and showLoading can close it.
 */
package com.zenlafen.plume.presentation.enablement

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import basefragment.BaseFragment2
import com.galdenix.common.ui.core.widgets.NodeDetectionCard
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import enablement.EnablementFragmentArgs
import enablement.EnablementView
import enablement.Presenter
import enablement.WifiPasswordDialogFragment
import injection.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable

class EnablementFragment : BaseFragment2(), EnablementView {

    /**
     * Looked up again on every access, so it always reads the current view; the view must exist at
     * that moment or requireView throws.
     */
    val enablementLoadingCard: NodeDetectionCard
        get() = requireView().findViewById<NodeDetectionCard>(R.id.enablementLoadingCard)

    val blurView: View
        get() = requireView().findViewById<View>(R.id.enablementBlurView)

    /**
     * Created in onViewCreated, which runs before onResume and onPause, so those overrides find it
     * set.
     */
    lateinit var presenter: Presenter

    /**
     * Holds the open password dialog between showWifiPasswordDialog and its callbacks or
     * showLoading; it is null after a cancel.
     */
    var loadingDialog: WifiPasswordDialogFragment? = null

    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the dialog result subscriptions along with the view, so a later dismissal no
        // longer reaches the presenter.
        disposables.clear()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun getLayout() = R.layout.fragment_enablement

    override fun getStatusBarOverlay() = false

    override fun getStatusBarColor() = R.color.transparent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = Presenter(this)
        // Fills in the presenter's dependencies after construction and before revealBlurView or
        // any presenter callback runs.
        AppComponentHolder.get().appComponent().inject(presenter)
        revealBlurView()
    }

    fun revealBlurView() {
        blurView.alpha = 1f
        blurView.visibility = View.VISIBLE
    }

    private fun showTrapDialog() {
        val dialog = BlurredDialogFragment.newInstance(
            null,
            getString(R.string.enablement_trap_dialog),
            getString(R.string.dialog_okay)
        )
        // Only a dismissal is forwarded to the presenter; the filter drops every other dialog
        // result.
        disposables.add(
            dialog.results()
                .filter { it == BlurredDialogFragment.DialogResult.DialogDismissed }
                .subscribe { presenter.onDialogDismissed() }
        )
        dialog.show(childFragmentManager, "ITS_A_TRAP")
    }

    override fun showErrorDialog() {
        val dialog = BlurredDialogFragment.newInstance(
            null,
            getString(R.string.unknown_error),
            getString(R.string.try_again)
        )
        disposables.add(
            dialog.results()
                .filter { it == BlurredDialogFragment.DialogResult.DialogDismissed }
                .subscribe { presenter.onDialogDismissed() }
        )
        dialog.show(childFragmentManager, "ERROR")
    }

    override fun showWifiPasswordDialog(ssid: String, password: String?, isSecured: Boolean) {
        WifiPasswordDialogFragment().apply {
            configure(ssid, password, isSecured)
            // Reads ssid and password back from the stored dialog instance, not from this method's
            // arguments.
            setOnConfirm {
                presenter.onWifiCredentials(
                    loadingDialog?.ssid as String,
                    loadingDialog?.password as String
                )
            }
            // Cancelling closes the password dialog, shows the trap dialog in its place and clears
            // the reference, so a later showLoading has nothing to dismiss.
            setOnCancel {
                loadingDialog?.dismiss()
                showTrapDialog()
                loadingDialog = null
            }
        }.also {
            // Stored before show, so both callbacks and showLoading can reach this instance.
            loadingDialog = it
        }.show(childFragmentManager, "enablement")
    }

    override fun navigateFromArgs() {
        with(arguments) {
            if (this != null) {
                with(EnablementFragmentArgs.fromBundle(this)) {
                    // An actionId of -1 means go back one step, and any other value is used as a
                    // navigation action id; with no arguments nothing happens.
                    if (actionId == -1) {
                        findNavController().navigateUp()
                    } else {
                        findNavController().navigate(actionId)
                    }
                }
            }
        }
    }

    override fun showLoading() {
        enablementLoadingCard.apply {
            findViewById<ImageView>(R.id.nodeImageView).apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.residential_gateway
                    )
                )
            }
            setTitle(getString(R.string.enablement_loading_first_line))
            setDescription(getString(R.string.enablement_loading_second_line))
            // Closes any open password dialog once loading starts, but the reference itself stays
            // set.
            loadingDialog?.dismiss()
        }
        enablementLoadingCard.startAnimation()
    }
}
