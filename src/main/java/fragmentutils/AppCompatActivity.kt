package fragmentutils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The fragment's activity as an AppCompatActivity; throws when it is none. */
fun Fragment.appCompatActivity(): AppCompatActivity = FragmentExtensions.requireAppCompatActivity(this)
