/*
 * Renders one person's priority row, with a header and a collapsible list of that person's
 * devices. The init block inflates the layout and sets up the device list; renderPersonPriority
 * then binds a PersonPriorityData snapshot to the views. Header taps, person-toggle taps and
 * device-toggle taps are all forwarded to peopleAndDevicesPriorityCallBack along with the snapshot
 * they were bound with. The lazy view lookups below must not run before the layout is inflated in
 * init.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.n_2
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.s
import com.galdenix.common.ui.personimageview.PersonImageView
import com.galdenix.networktraffic.priority.ui.details.adapter.MidaNoDeviceAdapter
import com.zenlafen.plume.iguana.R
import gp.ViewColorResolver
import oz.PeopleAndDevicesPriorityCallBack
import oz.PersonPriorityData
import q7.ViewInflater
import rz.BaseMidaNoView

class MidaNoPersonAndDevicesView @JvmOverloads constructor(
    context: Context
) : BaseMidaNoView(context, null, 0) {

    /**
     * While this is null, every tap is silently dropped because each forwarding call uses a safe
     * call.
     */
    var peopleAndDevicesPriorityCallBack: PeopleAndDevicesPriorityCallBack? = null

    private val personRootView by lazy {
        findViewById<View>(R.id.personPriorityRootView)
    }
    private val headerGroupView by lazy {
        findViewById<View>(R.id.headerGroupView)
    }
    private val icon by lazy {
        findViewById<PersonImageView>(R.id.icon)
    }
    private val title by lazy {
        findViewById<TextView>(R.id.title)
    }
    private val subTitle by lazy {
        findViewById<TextView>(R.id.subTitle)
    }
    private val priorityToggle by lazy {
        findViewById<ImageView>(R.id.priorityToggle)
    }
    private val loadingView by lazy {
        findViewById<ImageView>(R.id.loadingView)
    }
    private val collapsedView by lazy {
        findViewById<ImageView>(R.id.collapsedView)
    }
    private val devicesListView by lazy {
        findViewById<RecyclerView>(R.id.devicesRecyclerView)
    }

    /**
     * This is declared above the init block, so it already exists when init attaches it to the
     * RecyclerView.
     */
    val assignedDevicesListAdapter = MidaNoDeviceAdapter()

    init {
        val networkTrafficDeviceItemDecoration = s(context)
        n_2.n(
            networkTrafficDeviceItemDecoration,
            context,
            R.color.still_200,
            R.dimen.network_priority_device_item_margin,
            R.dimen.network_priority_device_item_margin
        )
        // This has to run before the first lazy lookup below; otherwise findViewById would resolve
        // against an empty view.
        ViewInflater.inflate(this, R.layout.item_priority_peerson_view, true)
        // The view starts in the collapsed orientation, matching the 180-degree case in
        // renderPersonPriority.
        collapsedView.rotation = 180f
        devicesListView.apply {
            adapter = assignedDevicesListAdapter
            addItemDecoration(networkTrafficDeviceItemDecoration)
            // With the item animator cleared, list updates from submitList appear without change
            // animations.
            itemAnimator = null
        }
    }

    /**
     * If either isLoading or isSelected is true, the row uses the selected background, the hot_600
     * toggle tint and hot_600 text. Otherwise it uses the unselected background, still_300 and
     * still_800. A collapsed row turns the arrow 180 degrees and hides the device list.
     */
    fun renderPersonPriority(personPriorityData: PersonPriorityData) = with(personPriorityData) {
        loadingView.isVisible = isLoading
        personRootView.setBackgroundResource(
            if (isLoading || isSelected) {
                R.drawable.bg_priority_item_selected
            } else {
                R.drawable.bg_priority_item_unselected
            }
        )
        collapsedView.rotation = if (isCollapsed) {
            180f
        } else {
            0f
        }
        devicesListView.isVisible = !isCollapsed
        // Listeners are re-registered on each render, so callbacks receive the latest bound data
        // rather than an earlier snapshot.
        headerGroupView.setOnClickListener {
            peopleAndDevicesPriorityCallBack?.togglePersonIsCollapsedListener(personPriorityData)
        }
        devicesListView.isVisible = !isCollapsed
        assignedDevicesListAdapter.submitList(devices)
        assignedDevicesListAdapter.onDevicePriorityToggle = { device ->
            peopleAndDevicesPriorityCallBack?.toggleDeviceIsOnListener(personPriorityData, device)
        }
        // A blank URL falls back to a local drawable instead of attempting a load.
        if (imageUrl.isBlank()) {
            icon.loadImageResource(R.drawable.ic_at_home_priority)
        } else {
            icon.loadImageUrl(imageUrl)
        }
        title.text = name
        title.setTextColor(getStateTextColor(personPriorityData))
        subTitle.text = subtitle
        subTitle.setTextColor(getStateTextColor(personPriorityData))
        // The subtitle stays hidden when the row is unselected, even if the subtitle text is
        // present.
        subTitle.isVisible = isSelected && subtitle.isNotBlank()
        priorityToggle.imageTintList = ColorStateList.valueOf(
            ViewColorResolver.resolveColor(
                this@MidaNoPersonAndDevicesView,
                if (isLoading || isSelected) {
                    R.color.hot_600
                } else {
                    R.color.still_300
                }
            )
        )
        // isInvisible keeps the toggle's layout space, so the header does not shift while loading
        // or when personId is blank.
        priorityToggle.isInvisible = isLoading || personId.isBlank()
        priorityToggle.setOnClickListener {
            peopleAndDevicesPriorityCallBack?.togglePersonIsOnListener(personPriorityData)
        }
    }

    fun getStateTextColor(data: PersonPriorityData) = ViewColorResolver.resolveColor(
        this,
        if (data.isLoading || data.isSelected) {
            R.color.hot_600
        } else {
            R.color.still_800
        }
    )
}
