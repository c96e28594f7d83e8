package j10

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import analytics.AnalyticsManager
import com.google.android.material.snackbar.Snackbar
import resources.ResourceProvider
import viewmodel.BaseViewModel

/**
 * Base of the screens that show a view model's state: it inflates [layout], colours the status
 * bar, renders each state and hands each command to [onDialogCommand]; a screen that lets its view
 * model navigate binds it with FragmentNavigator.bind. [tracker] and [resourceProvider] are filled by the app's component when the
 * screen injects itself.
 */
abstract class BaseFragment<VIEW_STATE : Any, DIALOG_COMMAND : Any> : Fragment(), BackPressAware {

    @get:LayoutRes
    abstract val layout: Int

    @get:ColorRes
    open val statusBarColor: Int = android.R.color.transparent

    abstract val viewModel: BaseViewModel<VIEW_STATE, DIALOG_COMMAND>

    /** False keeps the user on the screen when they press Back. */
    open val backEnabled: Boolean = true

    lateinit var tracker: AnalyticsManager

    /** The same recorder as [tracker], under the name some screens use. */
    val analytics: AnalyticsManager
        get() = tracker

    lateinit var resourceProvider: ResourceProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        viewModel.events.observe(viewLifecycleOwner) { onDialogCommand(it) }
        if (!backEnabled) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // Back stays on this screen.
            }
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let { window ->
            window.statusBarColor = ContextCompat.getColor(requireContext(), statusBarColor)
            if (isStatusBarVisible()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    open fun renderViewState(viewState: VIEW_STATE) = renderState(viewState)

    open fun onDialogCommand(dialogCommand: DIALOG_COMMAND) {
        showErrorSnackbar(dialogCommand)
        showEditRoomNameDialog(dialogCommand)
    }

    // The motion device editor draws its state in renderState, shows its rename
    // command in showEditRoomNameDialog and a failure with showError.
    open fun renderState(viewState: VIEW_STATE) = Unit

    open fun showEditRoomNameDialog(dialogCommand: DIALOG_COMMAND) = Unit

    @JvmName("showErrorMessage")
    fun showError(error: Throwable?) {
        view?.let { Snackbar.make(it, error?.localizedMessage ?: getString(com.zenlafen.plume.iguana.R.string.error_unable_to_parse_error_message), Snackbar.LENGTH_LONG).show() }
    }

    /** A screen that reports failed commands shows them here. */
    open fun showErrorSnackbar(dialogCommand: DIALOG_COMMAND) = Unit

    open fun isStatusBarVisible(): Boolean = true

    /** Back on the screen, before the host goes back: true when the screen has taken it. */
    open fun handleBackPress(): Boolean = false

    override fun consumeBackPress(): Boolean = handleBackPress()

    fun showErrorSnackbar(@StringRes messageId: Int) {
        view?.let { Snackbar.make(it, messageId, Snackbar.LENGTH_LONG).show() }
    }
}
