package com.galdenix.common.ui.deviceselector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zenlafen.plume.iguana.R

/** A row of a selector: what it stands for ([id]), its label and whether it is ticked. */
data class SelectorItem(val id: String, val name: String, val isSelected: Boolean)

/** What a selector shows: its rows and whether "all" is ticked. */
data class SelectorState(val items: List<SelectorItem>, val isAllSelected: Boolean)

/**
 * A titled list of rows to tick, with an "all" row and a loading state. Ticking a row, or "all"
 * (which ticks or clears every row), tells the selection listener of each row that changed.
 */
open class SelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleView: TextView
    private val allBox: CheckBox
    private val progress: ProgressBar
    private val rows: LinearLayout
    private var state = SelectorState(emptyList(), false)
    private var listener: (SelectorItem) -> Unit = {}

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_selector, this)
        titleView = findViewById(R.id.selector_title)
        allBox = findViewById(R.id.selector_all)
        progress = findViewById(R.id.selector_progress)
        rows = findViewById(R.id.selector_items)
        allBox.setOnClickListener { selectAll(allBox.isChecked) }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        rows.visibility = if (loading) View.GONE else View.VISIBLE
    }

    fun setItems(items: List<SelectorItem>) {
        state = state.copy(items = items)
        rows.removeAllViews()
        items.forEach { item ->
            rows.addView(CheckBox(context).apply {
                text = item.name
                isChecked = item.isSelected
                setOnClickListener { onItemTicked(item.id, isChecked) }
            })
        }
    }

    fun setAllSelected(allSelected: Boolean) {
        state = state.copy(isAllSelected = allSelected)
        allBox.isChecked = allSelected
    }

    fun setSelectionChangedListener(listener: (SelectorItem) -> Unit) {
        this.listener = listener
    }

    fun getSelectorState(): SelectorState = state

    fun getSelectedItems(): List<SelectorItem> = state.items.filter { it.isSelected }

    private fun onItemTicked(id: String, selected: Boolean) {
        val changed = state.items.firstOrNull { it.id == id }?.copy(isSelected = selected) ?: return
        state = state.copy(items = state.items.map { if (it.id == id) changed else it })
        listener(changed)
    }

    private fun selectAll(selected: Boolean) {
        val changed = state.items.filter { it.isSelected != selected }.map { it.copy(isSelected = selected) }
        state = SelectorState(state.items.map { it.copy(isSelected = selected) }, selected)
        for (i in 0 until rows.childCount) (rows.getChildAt(i) as? CheckBox)?.isChecked = selected
        changed.forEach(listener)
    }
}
