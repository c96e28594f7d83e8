/*
 * Hosts a dashboard screen whose IspDashboardPresenter is bound to a fresh DashboardModel,
 * injected, and then follows the activity's resume and pause. The presenter pushes list items
 * through showRecyclerData and failures through showError, while taps on the upload and download
 * buttons and on the sliding tabs go back to it through selectTab and onTabSelected. Tapping a
 * device in the list navigates to its details through the navigation host. The view fields are
 * filled by bindViews in onCreate, and setupRecycler reads resourceProvider, so that field must be
 * set before onCreate reaches it or the lateinit access throws.
 */
package com.zenlafen.plume.presentation.ispDashboard

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bd0.AppComponentHolder
import com.google.android.material.tabs.TabLayout
import com.zenlafen.plume.iguana.R
import decorations.DividerDecorator
import ij0.DashboardAdapter
import ij0.DashboardItem
import ij0.DashboardModel
import ij0.DashboardBaseActivity
import ij0.IspDashboardPresenter
import ij0.IspDashboardView
import jm0.ResourceProvider
import v00.DeviceDetailsDirections

class IspDashboardActivity : DashboardBaseActivity(), IspDashboardView {

    override fun getLayoutResId(): Int = R.layout.activity_isp_dashboard

    lateinit var resourceProvider: ResourceProvider

    lateinit var presenter: IspDashboardPresenter

    lateinit var pagerAdapter: DashboardAdapter
    lateinit var greetingTitle: AppCompatTextView
    lateinit var recycler: RecyclerView
    lateinit var recyclerEmptyPlaceholder: LinearLayout
    lateinit var toolbar: Toolbar
    lateinit var uploadTabButton: Button
    lateinit var downloadTabButton: Button
    lateinit var slidingTabs: TabLayout
    lateinit var additionalBillingInfoAndActions: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = DashboardModel()
        presenter = IspDashboardPresenter(this).apply { bind(model) }
        (applicationContext as AppComponentHolder).apply { component().inject(presenter) }

        // Must run before setSupportActionBar and the setup calls below, since all of them read
        // these lateinit views.
        bindViews()

        setSupportActionBar(toolbar)
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            // The blank title leaves only the custom back arrow in the toolbar.
            it.title = ""
            it.setHomeAsUpIndicator(R.drawable.ic_icon_back)
        }

        setupRecycler()
        setupTabs()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun showRecyclerData(recyclerData: List<DashboardItem>) {
        // An empty list shows the placeholder and hides the billing section too; setItems is
        // skipped then, so the adapter keeps whatever items it held before.
        when (recyclerData.isEmpty()) {
            true -> {
                recycler.visibility = View.GONE
                recyclerEmptyPlaceholder.visibility = View.VISIBLE
                additionalBillingInfoAndActions.visibility = View.GONE
            }
            false -> {
                recycler.visibility = View.VISIBLE
                recyclerEmptyPlaceholder.visibility = View.GONE
                additionalBillingInfoAndActions.visibility = View.VISIBLE
                pagerAdapter.setItems(recyclerData)
            }
        }
    }

    override fun showError(throwable: Throwable) {
        // The greeting title is passed as the view the error message is attached to.
        showErrorMessage(throwable, greetingTitle)
    }

    fun bindViews() {
        greetingTitle = findViewById(R.id.greetingTitle)
        recycler = findViewById(R.id.recycler)
        recyclerEmptyPlaceholder = findViewById(R.id.recyclerEmptyPlaceholder)
        toolbar = findViewById(R.id.toolbar)
        uploadTabButton = findViewById(R.id.uploadTabButton)
        downloadTabButton = findViewById(R.id.downladTabButton)
        slidingTabs = findViewById(R.id.slidingTabs)
        additionalBillingInfoAndActions = findViewById(R.id.additionalBillingInfoAndActions)
    }

    fun setupRecycler() {
        pagerAdapter = DashboardAdapter(resourceProvider).apply {
            // The selected device is turned into a device-details direction and navigated to
            // through the nav_host_fragment controller.
            setOnDeviceSelected {
                this@IspDashboardActivity.findNavController(R.id.nav_host_fragment)
                        .navigate(DeviceDetailsDirections.actionToDeviceDetails(it))
            }
        }

        recycler.apply {
            // The layout manager refuses vertical scrolling and nested scrolling is turned off
            // below, so the list never scrolls by itself.
            layoutManager = object : LinearLayoutManager(this@IspDashboardActivity) {
                override fun canScrollVertically(): Boolean = false
            }
            // Draws a one-dp divider between rows, skipping the last one.
            addItemDecoration(
                    DividerDecorator.DividerBuilder(this@IspDashboardActivity)
                            .setDrawable(R.drawable.line_divider)
                            .setColor(R.color.grey_supa_light)
                            .skipLast()
                            .setSize(R.dimen.one_dp)
                            .build()
            )

            isNestedScrollingEnabled = false
            adapter = pagerAdapter
        }
    }

    fun setupTabs() {

        // The two buttons work as a toggle: the tapped one is disabled and the other enabled, so
        // the current direction cannot be chosen again until the other one is.
        uploadTabButton.setOnClickListener {
            presenter.selectTab(DataDirection.Upload)
            uploadTabButton.isEnabled = false
            downloadTabButton.isEnabled = true
        }

        downloadTabButton.setOnClickListener {
            presenter.selectTab(DataDirection.Download)
            uploadTabButton.isEnabled = true
            downloadTabButton.isEnabled = false
        }
        slidingTabs.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position indexes DashboardTab entries in declaration order, so position
                // 1 selects the second entry; a null tab falls back to index 0, and a tab count
                // above the number of entries would throw an index error.
                presenter.onTabSelected(DashboardTab.values()[tab?.position ?: 0])
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    companion object
}
