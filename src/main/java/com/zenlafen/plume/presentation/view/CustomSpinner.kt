/*
 * Shows a drop-down whose first row is a title that repeats the current choice, followed by the
 * caller's items. Two lists back it: itemsWithoutTitle keeps the caller's items, and
 * itemsWithTitle is the same list with titleAtDropDown in front. The adapter shows itemsWithTitle,
 * so a spinner position equals the item index plus one. setSpinner must run first, because it
 * fills both lists, attaches the adapter and binds the selection listener. After that, a user pick
 * or the spinnerItem setter replaces the title, rebuilds itemsWithTitle and refreshes the adapter,
 * and the handler from setItemHandler receives the chosen text.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import com.zenlafen.plume.iguana.R
import app.AppComponentHolder
import javax.inject.Inject
import resources.ResourceProvider
import views.CustomSpinnerBase

class CustomSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomSpinnerBase(context, attrs, defStyleAttr) {

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Both lists start with one empty entry, so before setSpinner the adapter shows a single blank
     * row.
     */
    private val itemsWithTitle: Lazy<MutableList<String>> =
        lazy { mutableListOf("") }
    private val itemsWithoutTitle: Lazy<MutableList<String>> =
        lazy { mutableListOf("") }

    /**
     * Text of row 0; a direct change shows only when the lists are next rebuilt.
     */
    var titleAtDropDown: String = ""
    /**
     * Spinner position of the current choice, counting the title row; 0 means the title row
     * itself.
     */
    private var selectedIndex: Int = 0
    private val adapter: ArrayAdapter<String>

    var spinnerItem: String
        get() {
            // Reads the adapter at the stored position, not the spinner's own selection.
            return spinner.adapter.getItem(selectedIndex) as String
        }
        set(setValue) {
            // Values not among the caller's items are ignored. With items [Low, Medium, High],
            // setting High selects position 3, makes High the title and rebuilds the shown list as
            // [High, Low, Medium, High].
            if (spinner != null && itemsWithoutTitle.value.contains(setValue)
            ) {
                spinner.setSelection(
                    itemsWithoutTitle.value
                        .indexOf(setValue) + 1
                )
                selectedIndex = itemsWithoutTitle.value
                    .indexOf(setValue) + 1
                titleAtDropDown = setValue
                setItems(itemsWithoutTitle.value, false)
                refreshAdapter()
            }
        }

    private var itemHandler: (String) -> Unit = {}

    fun setItemHandler(action: (String) -> Unit) {
        hasItemHandler = true
        itemHandler = action
    }

    private var hasItemHandler = false
    private val spinner: Spinner

    init {
        // Injection runs first, so resourceProvider is set before any drop-down row is colored.
        AppComponentHolder.appComponent().inject(this)
        val dropdownView = (context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.motion_sensitivity_dropdown, this)
            .findViewById(R.id.spinnerMotionSensitivity) as Spinner
        spinner = dropdownView

        // The adapter is built on the itemsWithTitle list itself, so edits to that list and calls
        // on the adapter act on the same storage.
        adapter = object :
            ArrayAdapter<String>(
                context,
                R.layout.spinner_dialog_text,
                itemsWithTitle.value
            ) {
            // The first entry is the title and cannot be selected
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }

            // The title row is drawn in the secondary text color and every other row in the
            // primary one.
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(position, convertView, parent)
                (view as TextView).setTextColor(
                    if (position == 0) {
                        resourceProvider.getColor(R.color.text_secondary)
                    } else {
                        resourceProvider.getColor(R.color.text_primary)
                    }
                )
                return view
            }
        }
    }

    private fun refreshAdapter() {
        // The copy is taken first because the adapter shares itemsWithTitle, so clear() also
        // empties that list; adding the copy back restores the same rows.
        val currentTitle = itemsWithTitle.value.toList()
        adapter.clear()
        adapter.addAll(currentTitle)
        adapter.notifyDataSetChanged()
    }

    private fun setItems(
        listItems: List<String>,
        isItemsWithoutTitle: Boolean
    ) {
        // Row 0 always holds the current title, so the chosen item appears both at the top and at
        // its own place among the items.
        itemsWithTitle.value.clear()
        itemsWithTitle.value.add(titleAtDropDown)

        for (i in listItems) itemsWithTitle.value.add(i)
        // Only setSpinner passes true; the other callers rebuild from the stored items without
        // replacing them.
        if (isItemsWithoutTitle) {
            itemsWithoutTitle.value.clear()

            for (i in listItems) itemsWithoutTitle.value.add(i)
        }
    }

    private fun bindItemSelectedListener() {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Picking a new position makes that item the title and rebuilds the rows. Item
                // positions do not change, so the position stays valid.
                if (selectedIndex != position) {
                    titleAtDropDown = itemsWithTitle.value[position]
                    setItems(itemsWithoutTitle.value, false)
                    refreshAdapter()
                }
                selectedIndex = position
                if (hasItemHandler) {
                    itemHandler.invoke(spinnerItem)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                parent.getItemAtPosition(0);
            }
        }
    }

    fun setSpinner(items: List<String>) {
        setItems(items, true)
        // If the title is not among the items, indexOf gives -1 and the stored position becomes 0,
        // the title row; with items [Low, Medium] and title Medium it becomes 2.
        selectedIndex = itemsWithoutTitle.value
            .indexOf(titleAtDropDown) + 1
        refreshAdapter()
        adapter.setDropDownViewResource(R.layout.spinneralign)
        // The adapter is attached and the listener bound only here, so no selection is reported
        // before setSpinner runs.
        spinner.adapter = adapter
        bindItemSelectedListener()
    }
}
