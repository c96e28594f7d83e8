package com.galdenix.authentication.ui.selectlocation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import app.actionsheet.item.ActionSheetItem
import com.galdenix.authentication.presentation.selectlocation.SelectLocationViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.iguana.R

/**
 * The select-location sheet's base (in place of the generated one): the app's component fills
 * its injected fields and makes its view model; the sheet's items go into its root view.
 */
abstract class Hilt_SelectLocationActionSheet : BottomSheetDialogFragment() {

    abstract val viewModel: SelectLocationViewModel

    abstract fun setItemTypes(itemTypes: List<ActionSheetItem>)

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.action_sheet_select_location, container, false)
}
