package meldaro

import android.content.Context
import mo0.FragmentInjector

/** Base of the motion screens: shows the screen's layout and has the app's component fill the screen before it attaches. */
abstract class BaseFragment : basefragment.BaseFragment2() {
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }
}
