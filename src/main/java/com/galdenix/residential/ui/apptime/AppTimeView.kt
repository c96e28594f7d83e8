/*
 * Shows today's usage so far as hour and minute texts above a tabbed pager of usage pages, and
 * reports taps on the edit button to a callback. bind fills the texts from the model and gives the
 * pager a new adapter built from that model. It then links the tabs to the pager. The callback
 * starts as a no-op object, so an edit tap before one is assigned does nothing.
 */
package com.galdenix.residential.ui.apptime

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import v00.R
import wy.AppStatsModel
import x00.AppTimePagerAdapter

class AppTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    private val editButton by lazy { findViewById<View>(R.id.app_time_edit_button) }
    private val todaySoFarHourView by lazy { findViewById<TextView>(R.id.app_time_today_so_far_hour) }
    private val todaySoFarMinuteView by lazy { findViewById<TextView>(R.id.app_time_today_so_far_minute) }
    private val appTimeViewPager by lazy { findViewById<ViewPager>(R.id.app_time_view_pager) }
    private val tabs by lazy { findViewById<TabLayout>(R.id.tab_layout) }

    var appTimeViewCallback: AppTimeViewCallback = NoOpAppTimeViewCallback

    init {
        View.inflate(context, R.layout.view_app_time, this)
        editButton.setOnClickListener(this)
    }

    /**
     * Each call replaces the adapter, and the tabs are linked after it is set so they are built
     * from the new adapter's pages.
     */
    fun bind(fragmentManager: FragmentManager, appStatsModel: AppStatsModel) {
        todaySoFarHour = appStatsModel.toTodaySoFarHourString()
        todaySoFarMinute = appStatsModel.toTodaySoFarMinuteString()
        appTimeViewPager.adapter = AppTimePagerAdapter(fragmentManager, context, appStatsModel)
        tabs.setupWithViewPager(appTimeViewPager)
    }

    /**
     * Backed by the TextView itself: reads return whatever text the view holds, with no separate
     * field.
     */
    var todaySoFarHour: String
        get() = todaySoFarHourView.text.toString()
        set(value) {
            todaySoFarHourView.text = value
        }

    var todaySoFarMinute: String
        get() = todaySoFarMinuteView.text.toString()
        set(value) {
            todaySoFarMinuteView.text = value
        }

    /**
     * Only the edit button's id is handled; clicks from any other view are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.app_time_edit_button -> appTimeViewCallback.onEditClicked()
        }
    }

    interface AppTimeViewCallback {
        fun onEditClicked() = Unit
    }

    object NoOpAppTimeViewCallback : AppTimeViewCallback

}
