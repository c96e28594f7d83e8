package com.zenlafen.plume.presentation.debug

import android.app.Activity
import android.os.Bundle
import app.core.base.ui.devices.DeviceAdapter
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.view.GridRecyclerView
import g.s.a.b
import g.s.a.c_2

class DeviceGridActivity : Activity() {
    /**
     * Both dividers use the same drawable, colour and one-dp dimension, set in a different call
     * order.
     */
    private fun addDividers(dgr: GridRecyclerView) {

        val divider = b.a(this)
            .c(R.drawable.line_divider)
            .b(R.color.grey_supa_light)
            .b()
            .e(R.dimen.one_dp)
            .c()

        val divider2 = c_2.a(this)
            .b(R.color.grey_supa_light)
            .c(R.drawable.line_divider)
            .b()
            .e(R.dimen.one_dp)
            .c()
        // Each divider is added separately, so the grid holds two.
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
