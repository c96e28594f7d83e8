package com.zenlafen.plume.presentation.debug

import android.graphics.Rect
import android.widget.TextView
import app.core.base.ui.devices.DeviceAdapter
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.view.GridRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The device grid: the app's device icons in a grid, with lines between rows and columns. */
@RunWith(RobolectricTestRunner::class)
class DeviceGridActivityTest {

    @Test
    fun theGridShowsTheDeviceIconsBetweenDividers() {
        val controller = Robolectric.buildActivity(DeviceGridActivity::class.java).setup()
        val grid = controller.get().findViewById<GridRecyclerView>(R.id.deviceGridRecyclerView)
        grid.measure(1080, 1920)
        grid.layout(0, 0, 1080, 1920)

        val adapter = grid.adapter as DeviceAdapter
        assertTrue(adapter.icons.any { it.first == "generic" && it.second == R.drawable.ic_device_generic })
        assertEquals(adapter.itemCount, grid.childCount)
        assertEquals("generic", grid.getChildAt(adapter.icons.indexOfFirst { it.first == "generic" }).findViewById<TextView>(R.id.deviceGridName).text)
        assertEquals(2, grid.itemDecorationCount)

        // Both dividers draw after the last row and column too (the builders ask for it): every
        // cell has room for a line under it and right of it.
        val oneDp = controller.get().resources.getDimensionPixelSize(R.dimen.one_dp)
        val offsets = Rect()
        grid.getDecoratedBoundsWithMargins(grid.getChildAt(adapter.itemCount - 1), offsets)
        val last = grid.getChildAt(adapter.itemCount - 1)
        assertEquals(last.bottom + oneDp, offsets.bottom)
        assertEquals(last.right + oneDp, offsets.right)
        controller.pause().stop().destroy()
    }
}
