/*
 * Shows a guide in a bottom sheet built from the bottom_sheet_smart_things_guide layout, with
 * isFullHeight set for its base class, and its OK button and close view both simply dismiss it.
 */
package com.galdenix.residential.ui.smartthings

import android.os.Bundle
import android.view.View
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mapping.MapperFacade

@AndroidEntryPoint
internal class SmartThingsGuideBottomSheet : KotlinBottomSheetDialogFragment() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var mapper: MapperFacade

    override val layoutId = R.layout.bottom_sheet_smart_things_guide

    override val isFullHeight = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both controls close the sheet in the same way, and neither passes back a result or
        // changes any state.
        requireView().findViewById<View>(R.id.smart_things_guide_ok_button).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<View>(R.id.smart_things_guide_close_view).setOnClickListener {
            dismiss()
        }
    }
}
