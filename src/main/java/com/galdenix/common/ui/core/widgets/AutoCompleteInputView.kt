package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * A text input that offers, as the user types, the options that match the text; an option the user
 * picks becomes the text.
 */
class AutoCompleteInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatAutoCompleteTextView(context, attrs) {

    init {
        threshold = 1
    }

    /** The options to offer, each drawn with the layout [viewResId] (a TextView). */
    fun setFilterOptions(filterOptionsList: List<String>, @LayoutRes viewResId: Int) {
        setAdapter(ArrayAdapter(context, viewResId, filterOptionsList))
    }
}
