package base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * The base of the screens that show their layout (under the package name some screens import),
 * with a say over Back: [handleBackPressed] runs first, and Back goes its usual way unless it
 * answers true.
 */
abstract class BaseFragment2 : basefragment.BaseFragment2() {

    /** True when the screen has dealt with Back itself. */
    open fun handleBackPressed(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!handleBackPressed()) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        super.onViewCreated(view, savedInstanceState)
    }

    /** Follows [directions] from this screen. */
    fun navigate(directions: NavDirections) = findNavController().navigate(directions)

    /** The context that the partner's texts are read in (branding's text and plural). */
    fun textContext(): android.content.Context = requireContext()
}
