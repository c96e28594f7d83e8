package injection

import androidx.fragment.app.Fragment

/** Has the app's component fill what a screen uses (as FragmentInjector.inject). */
fun inject(fragment: Fragment) = mo0.FragmentInjector.inject(fragment)
