/*
 * Builds a debug screen that shows every drawable in Drawables whose field name contains the
 * small, medium or large size part, as a two-column grid with one-pixel-style row and column
 * dividers. The icon list is collected by reflection as (resource id, field name) pairs and handed
 * to DeviceIconsAdapter. The grid's RecyclerView is looked up lazily through requireView(), so it
 * may only be touched from onViewCreated onward, after onCreateView has returned the inflated
 * layout.
 */
package com.galdenix.common.ui.debug

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenlafen.plume.iguana.R

import debugui.DeviceIconsAdapter

import g.s.a.ColumnDividerDecoration
import g.s.a.RowDividerDecoration

import deviceicons.IconSize
import deviceicons.Drawables

class DebugDeviceIconsFragment : Fragment() {

    /**
     * requireView() throws IllegalStateException if this is first read before the fragment has a
     * view, so it must not be accessed earlier than onViewCreated.
     */
    private val deviceGridRecyclerView: RecyclerView by lazy { requireView().findViewById(R.id.device_icons_grid_view) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_debug_device_icons_grid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Span count 2 puts two icons in each row.
        deviceGridRecyclerView.layoutManager = GridLayoutManager(view.context, 2)
        deviceGridRecyclerView.adapter = DeviceIconsAdapter(loadDeviceIcons(view.context))

        // Dividers are added after the adapter; both decorations use the same drawable, color,
        // one_dp size and showLastDivider, so rows and columns look alike.
        addDividers(deviceGridRecyclerView, view.context)
    }

    private fun addDividers(view: RecyclerView, context: Context) {
        view.addItemDecoration(
            RowDividerDecoration.Builder(context)
                .drawable(R.drawable.line_divider)
                .color(R.color.grey_supa_light)
                .showLastDivider()
                .size(R.dimen.one_dp)
                .build()
        )
        view.addItemDecoration(
            ColumnDividerDecoration.Builder(context)
                .color(R.color.grey_supa_light)
                .drawable(R.drawable.line_divider)
                .showLastDivider()
                .size(R.dimen.one_dp)
                .build()
        )
    }

    /**
     * Reads every public field of Drawables; getInt(null) treats each matching field as a static
     * int, so a matching non-static or non-int field would throw. The checks use substring
     * matching joined by short-circuit ||, so a name containing two size parts is still added only
     * once. The list keeps reflection order, which the JVM does not guarantee.
     */
    private fun loadDeviceIcons(context: Context): ArrayList<Pair<Int, String>> {
        val map = ArrayList<Pair<Int, String>>()
        val classWithIcons = Drawables::class.java

        for (field in classWithIcons.fields) {
            if (field.name.contains(IconSize.SMALL.namePart()) ||
                field.name.contains(IconSize.MEDIUM.namePart()) ||
                field.name.contains(IconSize.LARGE.namePart())
            ) {
                map.add(Pair(field.getInt(null), field.name))
            }
        }

        return map
    }
}
