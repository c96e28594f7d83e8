package nodedetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsManager
import app.AppComponentHolder
import bottomsheet.BottomSheetProvider
import mo0.FragmentInjector
import resources.ResourceProvider

/**
 * Base of the pod details: inflates [getLayout], has the app's component fill the screen before it
 * attaches, and gives it the texts, analytics, navigation and the message sheet that it uses.
 */
abstract class BaseNodeDetailsFragment : Fragment() {

    val analytics: AnalyticsManager
        get() = AppComponentHolder.appComponent().analyticsManager

    val resourceProvider: ResourceProvider
        get() = AppComponentHolder.appComponent().resourceProvider

    @LayoutRes
    abstract fun getLayout(): Int

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayout(), container, false)

    fun navigate(directions: NavDirections) = findNavController().navigate(directions)

    /** Shows [message], or the text [messageRes] when there is no message, in a bottom sheet. */
    fun showBottomSheet(@StringRes messageRes: Int? = null, message: String? = null) {
        val text = message ?: messageRes?.let { getString(it) } ?: return
        BottomSheetProvider().show(activity, text)
    }
}
