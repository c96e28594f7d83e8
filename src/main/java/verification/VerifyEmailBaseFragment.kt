/*
 * Subclasses supply the layout and the logout action. onAttach injects the fields, onCreateView
 * inflates the layout, and onViewCreated registers a Back handler tied to the view's lifecycle.
 */
package verification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsManager
import mo0.FragmentInjector

/**
 * Base of the e-mail verification screen: the app's component fills it when it attaches, it
 * inflates [layout], and Back runs the screen's [logoutAction] before going back.
 */
abstract class VerifyEmailBaseFragment : Fragment() {

    @get:LayoutRes
    abstract val layout: Int

    /**
     * Filled by the injection in onAttach; because it is lateinit, reading it before then throws.
     */
    lateinit var analyticsManager: AnalyticsManager

    fun analytics(): AnalyticsManager = analyticsManager

    abstract fun logoutAction(): () -> Unit

    fun navigate(directions: NavDirections) = findNavController().navigate(directions)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach and before any view is created, so the fields are
        // set by the time onCreateView runs.
        FragmentInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack a second callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // logoutAction returns a function, and the second pair of parentheses calls it.
            logoutAction()()
            // Disabling this callback before Back is dispatched again passes the press to the next
            // handler instead of back into this one.
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
