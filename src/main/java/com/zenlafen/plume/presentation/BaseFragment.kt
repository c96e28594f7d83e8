package com.zenlafen.plume.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import analytics.AnalyticsManager
import app.AppComponentHolder
import bus.AppBus
import com.google.android.material.snackbar.Snackbar

/**
 * The base of the settings screens that name their layout by [getLayoutId]: it
 * inflates it, hears the app's bus while the screen is resumed (its
 * `@Subscribe` methods), shows messages and the messages of a bound view model.
 */
abstract class BaseFragment : Fragment() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onResume() {
        super.onResume()
        AppBus.register(this)
    }

    override fun onPause() {
        AppBus.unregister(this)
        super.onPause()
    }

    fun analytics(): AnalyticsManager = AppComponentHolder.appComponent().analyticsManager

    fun resourceResolver(): ResourceResolver = ResourceResolver()

    /** A snackbar with [message] (and [title] before it, when given). */
    fun showMessage(title: String?, message: String) {
        val anchor = view ?: return
        Snackbar.make(anchor, if (title.isNullOrEmpty()) message else "$title: $message", Snackbar.LENGTH_LONG).show()
    }

    /** Shows the messages of [viewModel] while the screen's view lives. */
    fun bindViewModel(viewModel: ck.BaseViewModel<*, *>, @Suppress("UNUSED_PARAMETER") navController: NavController) {
        viewModel.messages.observe(viewLifecycleOwner) { showMessage(null, it) }
    }

    /** The screen's texts and colours. */
    inner class ResourceResolver {
        fun getString(@StringRes id: Int, vararg arguments: Any?): String = requireContext().getString(id, *arguments)
        fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)
    }
}
