package com.zenlafen.plume.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list laid out as a grid of [SPAN_COUNT] columns, whose dividers are added
 * with [addDivider].
 */
class GridRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        layoutManager = GridLayoutManager(context, SPAN_COUNT)
    }

    /** Draws [divider] between the items, beside the dividers added before. */
    fun addDivider(divider: ItemDecoration) = addItemDecoration(divider)

    companion object {
        const val SPAN_COUNT = 3
    }
}
