package extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import fragmentutils.FragmentExtensions

/** The screen's activity, which holds its toolbar; throws when the fragment is not attached. */
val Fragment.baseFragmentActivity: AppCompatActivity
    get() = FragmentExtensions.requireAppCompatActivity(this)
