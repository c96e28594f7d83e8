package mo0

import androidx.fragment.app.Fragment
import app.AppComponentHolder

/** Has the app's component fill what a screen uses; screens call it from onAttach. */
object FragmentInjector {
    fun inject(fragment: Fragment) = AppComponentHolder.appComponent().inject(fragment)
}
