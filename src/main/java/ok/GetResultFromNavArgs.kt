package ok

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Hands [onResult] the value that a screen this one opened handed back under [key] (once: the
 * value is taken out when read).
 */
fun <T> Fragment.getResultFromNavArgs(key: String, onResult: (T) -> Unit) {
    val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
    savedStateHandle.getLiveData<T>(key).observe(viewLifecycleOwner) { value ->
        if (savedStateHandle.contains(key)) {
            savedStateHandle.remove<T>(key)
            onResult(value)
        }
    }
}
