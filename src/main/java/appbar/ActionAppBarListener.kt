package appbar

import com.galdenix.common.ui.core.widgets.ActionAppBar
import navigation.ViewModelLifecycle

/** The app bar's taps for a screen: back goes to the view model's back, the bar's action runs [action]. */
class ActionAppBarListener(
    private val viewModel: ViewModelLifecycle,
    private val action: () -> Unit = {},
) : ActionAppBar.AppBarListener {

    override fun onSaveClicked() = action()

    override fun onBackClicked() = viewModel.onBackPressed()
}
