package com.galdenix.node.onboarding.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.AppComponentHolder
import p60.DestinationMapper

/**
 * The LTE debug menu's base (in place of the generated one): the app's component fills it when it
 * attaches; it shows [layoutId] and opens the step that each event names through
 * [destinationMapper].
 */
abstract class Hilt_DebugLteFragment : Fragment() {

    @get:LayoutRes
    abstract val layoutId: Int

    abstract var destinationMapper: DestinationMapper

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    fun onEvent(event: DebugLteEvent) = destinationMapper.map(event).navigate(findNavController())
}
