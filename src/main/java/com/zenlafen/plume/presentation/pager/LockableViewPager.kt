/*
 * Provides a ViewPager whose paging can be switched off through swipeLocked, which can be set in
 * code or read from a layout attribute. While it is locked, the touch overrides and
 * canScrollHorizontally return false without calling super, so neither user swipes nor
 * horizontal-scroll checks get through. Inside the layout editor it installs a one-page adapter so
 * the preview has content.
 */
package com.zenlafen.plume.presentation.pager

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenlafen.plume.iguana.R
import core.AttributeStyleables
import styling.applyAttributes

class LockableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Checked on every touch event and scroll query, so a change takes effect from the next event
     * on.
     */
    var swipeLocked = false

    init {
        readAttributes(context, attrs)
        // Placeholder page for the layout editor preview
        if (isInEditMode) {
            setupAdapter()
        }
    }

    private fun setupAdapter() {
        // The cast requires the view's context to be a FragmentActivity; any other context throws
        // ClassCastException.
        with(context as FragmentActivity) {
            adapter = DeviceListPagerAdapter(supportFragmentManager)
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Without attributes, swipeLocked keeps its default of false.
        if (attrs == null) return

        attrs.applyAttributes(
            context,
            AttributeStyleables.LockableViewPager,
            0
        ) {
            // Reads the first entry of the styleable and falls back to false when the attribute is
            // absent.
            swipeLocked = getBoolean(
                0,
                false
            )
        }
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        if (swipeLocked) {
            return false
        }
        return super.canScrollHorizontally(direction)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!swipeLocked) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!swipeLocked) {
            super.onTouchEvent(ev)
        } else false
    }

    class DeviceListFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_device_list, container, false)
    }

    class DeviceListPagerAdapter(
        fragmentManager: FragmentManager
    ) : FragmentPagerAdapter(fragmentManager) {
        /**
         * Returns a new fragment each time; FragmentPagerAdapter asks for one only when no
         * fragment for that position exists yet.
         */
        override fun getItem(position: Int) = DeviceListFragment()

        override fun getCount() = 1
    }
}
