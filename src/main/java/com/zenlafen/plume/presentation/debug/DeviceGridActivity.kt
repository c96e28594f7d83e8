/*
 * Debug screen that shows a GridRecyclerView filled by a DeviceAdapter; onCreate inflates the
 * layout, attaches the adapter and then adds one row and one column divider to the grid.
 */
package com.zenlafen.plume.presentation.debug

import android.app.Activity
import android.os.Bundle
import app.core.base.ui.devices.DeviceAdapter
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.view.GridRecyclerView
import g.s.a.ColumnDividerDecoration
import g.s.a.RowDividerDecoration

class DeviceGridActivity : Activity() {
    /**
     * Both builders get the same drawable, colour and size resources, so row and column lines look
     * alike; each finished decoration is handed to the grid's addDivider.
     */
    private fun addDividers(dgr: GridRecyclerView) {

        val divider = RowDividerDecoration.Builder(this)
            .drawable(R.drawable.line_divider)
            .color(R.color.grey_supa_light)
            .showLastDivider()
            .size(R.dimen.one_dp)
            .build()

        val divider2 = ColumnDividerDecoration.Builder(this)
            .color(R.color.grey_supa_light)
            .drawable(R.drawable.line_divider)
            .showLastDivider()
            .size(R.dimen.one_dp)
            .build()
        dgr.addDivider(divider)
        dgr.addDivider(divider2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_grid)

        val dgr = findViewById<GridRecyclerView>(R.id.deviceGridRecyclerView)
        dgr.adapter = DeviceAdapter(this)

        addDividers(dgr)
    }
}
