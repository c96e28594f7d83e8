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
abstract class BaseFragment<VIEW_STATE : Any, DIALOG_COMMAND : Any> : Fragment() {

    @get:LayoutRes
    abstract val layout: Int

    @get:ColorRes
    open val statusBarColor: Int = android.R.color.transparent

    abstract val viewModel: BaseViewModel<VIEW_STATE, DIALOG_COMMAND>

    lateinit var tracker: AnalyticsManager

    lateinit var resourceProvider: ResourceProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        viewModel.events.observe(viewLifecycleOwner) { onDialogCommand(it) }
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

    open fun renderViewState(viewState: VIEW_STATE) = Unit

    open fun onDialogCommand(dialogCommand: DIALOG_COMMAND) = Unit

    open fun isStatusBarVisible(): Boolean = true

    fun showErrorSnackbar(@StringRes messageId: Int) {
        view?.let { Snackbar.make(it, messageId, Snackbar.LENGTH_LONG).show() }
    }
}
