package views

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ti0.FragmentNavigator

/** Hands the screen's toolbar to the side drawer of the main screen that hosts it. */
fun Fragment.setupToolbar(toolbar: Toolbar) =
    FragmentNavigator.mainViewModel(this).navDrawerView.setupToolbar(toolbar)
