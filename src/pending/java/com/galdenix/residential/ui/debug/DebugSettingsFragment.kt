/*
 * A debug settings screen that plugs a default-state view model and a debug destination mapper
 * into the BaseFragment wiring, with 0 as its layout id.
 */
package com.galdenix.residential.ui.debug

import androidx.fragment.app.viewModels
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.core.base.BaseFragment
import debugnavigation.DebugDestinationMapper
import navigation.GlobalDestinationMapper
import state.DialogCommand
import state.ViewState
import app.viewmodel.DefaultStateViewModel

class DebugSettingsFragment : BaseFragment<ViewState, DialogCommand>() {

    private val viewModel: DefaultStateViewModel by viewModels()

    /**
     * A single mapper is created with the fragment, and destinationMapper returns the same
     * instance each time.
     */
    private var debugDestinationMapper = DebugDestinationMapper()

    override fun destinationMapper(): GlobalDestinationMapper = debugDestinationMapper

    override fun layoutResId(): Int = 0

    override fun baseViewModel(): BaseViewModel = viewModel
}
