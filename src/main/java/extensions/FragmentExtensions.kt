package extensions

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** Goes back to the screen before this one. */
fun Fragment.goBack() {
    NavHostFragment.findNavController(this).navigateUp()
}

/** Shows [text] briefly over the screen. */
fun Fragment.showToast(text: String) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}
