/*
 * Builds a small coordinator layout with a toolbar, a hidden blur view and a sheet driven by
 * CoordinatorLayoutBottomSheetBehavior. It hands those views to GridBottomSheetBehavior, attaches
 * it to the sheet behavior, then expands and collapses through it. settle steps the main looper
 * until the sheet reaches each target state. After expanding, the toolbar alpha is 0 and the blur
 * is visible at alpha 1; after collapsing, the blur is gone and the toolbar is visible at alpha 1.
 */
package com.zenlafen.plume.util

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import analytics.AnalyticsManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.view.BottomBadgeView
import com.zenlafen.plume.presentation.view.CoordinatorLayoutBottomSheetBehavior
import eightbitlab.com.blurview.BlurView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The network control center sheet fades the toolbar and shows the blur as it opens, and hides the blur when it closes. */
@RunWith(RobolectricTestRunner::class)
class GridBottomSheetBehaviorTest {

    private fun settle(behavior: BottomSheetBehavior<View>, state: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass advances the looper clock by 16 ms so the sheet's settle animation progresses.
        // The loop ends on the target state or after 10 seconds of wall time, and the caller's
        // asserts catch a timeout.
        while (behavior.state != state && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun openingFadesTheToolbarAndShowsTheBlurClosingHidesTheBlur() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The toolbar gets a navigation icon and empty child views carrying these ids, so lookups
        // by those ids inside the toolbar find a view.
        val toolbar = Toolbar(activity).apply {
            navigationIcon = ColorDrawable(0)
            listOf(R.id.textViewMenuMeldaRo, R.id.liveMotion, R.id.menu_wifi_motion, R.id.logoImage)
                .forEach { id -> addView(View(activity).apply { this.id = id }) }
        }
        // The blur starts GONE, so its VISIBLE state after expanding can only come from the grid
        // behavior.
        val blur = BlurView(activity).apply { visibility = View.GONE }
        val sheet = FrameLayout(activity)
        // peekHeight 100 gives the collapsed state a height, so the sheet has distinct collapsed
        // and expanded positions.
        val sheetBehavior = CoordinatorLayoutBottomSheetBehavior<View>().apply { peekHeight = 100 }
        activity.setContentView(CoordinatorLayout(activity).apply {
            addView(toolbar)
            addView(blur)
            addView(sheet, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply { behavior = sheetBehavior })
        })
        // Idling lets the layout pass run, so the sheet has a size before anything is attached or
        // moved.
        ShadowLooper.idleMainLooper()
        val grid = GridBottomSheetBehavior(AnalyticsManager())
        grid.setViews(activity, blur, BottomBadgeView(activity), toolbar)
        // attach must follow setViews, because the sheet callbacks it reacts to act on those
        // views.
        grid.attach(sheetBehavior, false)

        grid.expand(true)
        settle(sheetBehavior, BottomSheetBehavior.STATE_EXPANDED)

        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetBehavior.state)
        assertEquals(0f, toolbar.alpha)
        assertEquals(View.VISIBLE, blur.visibility)
        assertEquals(1f, blur.alpha)

        grid.collapse(true)
        settle(sheetBehavior, BottomSheetBehavior.STATE_COLLAPSED)

        assertEquals(View.GONE, blur.visibility)
        assertEquals(1f, toolbar.alpha)
        // Collapsing restores the toolbar's alpha and visibility after the expanded state set the
        // alpha to 0.
        assertEquals(View.VISIBLE, toolbar.visibility)
    }
}
