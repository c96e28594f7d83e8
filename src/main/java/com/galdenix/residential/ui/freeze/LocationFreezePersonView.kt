/*
 * Shows a collapsible grid of people for a location freeze screen, with a select-all checkmark and
 * an expand/collapse toggle. Taps on a person or on the select-all image go to the current
 * SelectionChangedListener, and each is followed by onSelectionChanged. The view never changes the
 * selection it shows by itself, so the owner must push the new state back through setPersons and
 * setAllPeopleChecked. The column count is recomputed from the measured width in onLayout, which
 * is also where the adapter is first attached to the RecyclerView.
 */
package com.galdenix.residential.ui.freeze

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c20.BaseFreezeView
import c20.PersonAdapter
import com.zenlafen.plume.iguana.R
import e20.FreezePersonUiModel
import oj.invisible
import oj.visible
import vk.ExpandCollapseAnimator

class LocationFreezePersonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFreezeView(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Lookups are lazy because the children exist only after the inflate in init, which runs after
     * these property initialisers.
     */
    private val personListView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.location_freeze_person_list) }
    private val personToggleButton: ImageView by lazy { findViewById<ImageView>(R.id.freeze_person_toggle_button) }
    private val selectAllPeople: ImageView by lazy { findViewById<ImageView>(R.id.freeze_select_all_person) }
    private val animationDuration = context.resources.getInteger(R.integer.anim_normal_duration).toLong()
    private val expandCollapseAnimator = ExpandCollapseAnimator()
    /**
     * Starts as a no-op so that taps made before a real listener is set are simply dropped.
     */
    private var selectionChangedListener: SelectionChangedListener = NoOpSelectionChangedListener()
    /**
     * Zero until the first layout; onLayout compares against it so the grid is rebuilt only when
     * the width changes.
     */
    private var lastMeasuredWidth = 0
    /**
     * Holds the last value given to setAllPeopleChecked; a select-all tap asks for its inverse.
     */
    private var allPeopleChecked = false

    /**
     * Each person tap reports the single change first and then onSelectionChanged, so the listener
     * can apply the change before refreshing.
     */
    private val personAdapter = PersonAdapter(
        onPersonSelected = { personId, selected ->
            selectionChangedListener.onPersonSelected(personId, selected)
            selectionChangedListener.onSelectionChanged()
        }
    )

    /**
     * Inflation must come before bindClickListeners, or the lazy child lookups would find no
     * views.
     */
    init {
        View.inflate(context, R.layout.view_location_freeze_person, this)
        bindClickListeners()
    }

    /**
     * The image swaps run in the animator's completion callback, so the select-all image and the
     * arrow change only after the animation.
     */
    fun expandPersonList() {
        expandCollapseAnimator.expand(personListView, animationDuration) {
            selectAllPeople.invisible()
            personToggleButton.setImageResource(R.drawable.ic_arrow_right_dark)
        }
    }

    fun collapsePersonList() {
        expandCollapseAnimator.collapse(personListView, animationDuration) {
            selectAllPeople.visible()
            personToggleButton.setImageResource(R.drawable.ic_arrow_down_dark)
        }
    }

    fun setPersons(locationFreezePersonUiModel: List<FreezePersonUiModel>) {
        personAdapter.submitList(locationFreezePersonUiModel)
    }

    fun getSelectionChangedListener(): SelectionChangedListener = selectionChangedListener

    fun setSelectionChangedListener(selectionChangedListener: SelectionChangedListener) {
        this.selectionChangedListener = selectionChangedListener
    }

    /**
     * Only the image and the stored flag change here; no listener is notified.
     */
    fun setAllPeopleChecked(allPeopleChecked: Boolean) {
        setSelectedToggleImageResource(allPeopleChecked)
        this.allPeopleChecked = allPeopleChecked
    }

    val isAllPeopleChecked: Boolean
        get() = allPeopleChecked

    fun bindClickListeners() {
        personToggleButton.setOnClickListener { toggleExpanded() }
        selectAllPeople.setOnClickListener {
            // For example, if the flag is false, onAllPeopleSelected(true) is sent, and the flag
            // stays false until the owner calls setAllPeopleChecked.
            selectionChangedListener.onAllPeopleSelected(!isAllPeopleChecked)
            selectionChangedListener.onSelectionChanged()
        }
    }

    /**
     * For example, a 720-pixel width with a 200-pixel grid cell gives 3.6, which truncates to 3
     * columns; any width under one cell is raised to 1. Each call replaces the layout manager and
     * assigns the adapter again.
     */
    fun updateGridColumns() {
        val gridSize = personListView.context.resources.getDimension(R.dimen.customized_home_freeze_person_grid_width)
        val columnCount = lastMeasuredWidth.div(gridSize).toInt().coerceAtLeast(1)
        personListView.layoutManager = GridLayoutManager(personListView.context, columnCount)
        personListView.setHasFixedSize(true)
        personListView.adapter = personAdapter
    }

    /**
     * The branch taken depends on the list's current visibility, so the next animation follows
     * from whatever state the previous one left.
     */
    fun toggleExpanded() {
        if (personListView.isVisible) {
            expandPersonList()
        } else {
            collapsePersonList()
        }
    }

    private fun setSelectedToggleImageResource(peopleChecked: Boolean) {
        if (peopleChecked) {
            selectAllPeople.setImageResource(R.drawable.ic_checkmark_selected)
        } else {
            selectAllPeople.setImageResource(R.drawable.ic_check_mark_dark)
        }
    }

    /**
     * The grid is rebuilt only when the width changes, so a new layout manager is not created on
     * every layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (lastMeasuredWidth != measuredWidth) {
            lastMeasuredWidth = measuredWidth
            updateGridColumns()
        }
    }

    interface SelectionChangedListener {
        fun onSelectionChanged()

        fun onAllPeopleSelected(selected: Boolean)

        fun onPersonSelected(
            personId: String,
            selected: Boolean
        )
    }

    class NoOpSelectionChangedListener : SelectionChangedListener {
        override fun onAllPeopleSelected(selected: Boolean) = Unit

        override fun onPersonSelected(personId: String, selected: Boolean) = Unit

        override fun onSelectionChanged() = Unit
    }

}
