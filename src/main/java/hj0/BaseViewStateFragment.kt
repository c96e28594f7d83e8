package hj0

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import analytics.AnalyticsManager
import mo0.FragmentInjector

/**
 * Base of the home's fallback states (no pods, offline): it inflates [layout], colours the status
 * bar with [statusBarColor], and has the app's component fill the screen's injected fields when it
 * attaches. A screen with [shouldUseCustomBack] keeps Back to itself.
 */
abstract class BaseViewStateFragment : Fragment() {

    @get:LayoutRes
    abstract val layout: Int

    @get:ColorRes
    open val statusBarColor: Int = android.R.color.transparent

    open val shouldUseCustomBack: Boolean = true

    lateinit var analytics: AnalyticsManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldUseCustomBack) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // Back stays on this screen.
            }
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), statusBarColor)
    }
}
