package fragments

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The fragment's host as an AppCompatActivity (for its support action bar); throws when it is not one. */
fun Fragment.requireAppCompatActivity(): AppCompatActivity =
    requireActivity() as? AppCompatActivity
        ?: throw IllegalStateException("Fragment $this is not hosted by an AppCompatActivity.")
