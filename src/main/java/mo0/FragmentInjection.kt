package mo0

import androidx.fragment.app.Fragment

/** Has the app's component fill what this screen uses; screens call it from onAttach. */
fun Fragment.inject() = FragmentInjector.inject(this)
