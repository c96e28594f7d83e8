package com.galdenix.common.ui.deviceselector

import android.content.Context
import android.util.AttributeSet
import com.zenlafen.plume.iguana.R

/** The selector of people (a row per person). */
class PersonSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SelectorView(context, attrs) {

    init {
        setTitle(context.getString(R.string.person_selector_title))
    }
}
