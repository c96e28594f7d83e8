package com.galdenix.wifi.ui.timeout.actionsheet

import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import com.galdenix.residential.ui.smartthings.KotlinBottomSheetDialogFragment
import com.galdenix.wifi.presentation.timeout.actionsheet.TimeoutActionSheetViewModel
import com.galdenix.wifi.ui.timeout.mapper.TimeoutActionSheetItemUiMapper
import com.zenlafen.plume.iguana.R

/**
 * The time-out sheet's base (in place of the generated one): the app's component fills its
 * injected fields and makes its view model; the sheet shows its items as rows, one under another.
 */
abstract class Hilt_TimeoutActionSheet : KotlinBottomSheetDialogFragment() {

    override val layoutId: Int = R.layout.sheet_timeout_action

    abstract val viewModel: TimeoutActionSheetViewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    /** Shows [items] in place of the rows shown before; a row with a click runs it when tapped. */
    protected fun showItems(items: List<TimeoutActionSheetItemUiMapper.Item>) {
        val container = requireView().findViewById<LinearLayout>(R.id.timeout_action_sheet_items)
        container.removeAllViews()
        items.forEach { item ->
            container.addView(TextView(requireContext()).apply {
                setText(item.label)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, if (item.onClick == null) 18f else 16f)
                setPadding(0, PADDING, 0, PADDING)
                item.onClick?.let { onClick -> setOnClickListener { onClick() } }
            })
        }
    }

    protected fun dismissSheet() = dismiss()

    private companion object {
        const val PADDING = 24
    }
}
