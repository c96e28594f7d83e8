/*
 * Shows a list of motion devices and passes the user's sounding-state requests back to a
 * presenter. In onViewCreated it creates the presenter with this fragment as its view and injects
 * it through the application's component. It then sets up the toolbar and description and builds
 * the recycler view and adapter. The presenter later pushes the device list in through
 * showDevices, and the fragment forwards onPause and onResume to it.
 */
package com.zenlafen.plume.presentation.meldaro

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.zenlafen.plume.PlumeApplication
import com.zenlafen.plume.data.model.entity.meldaro.MotionDevice
import com.zenlafen.plume.iguana.R
import html.formatHtml
import javax.inject.Inject
import skeleton.Skeleton
import skeleton.SkeletonScreen
import views.setNavigationIcon
import meldaro.BaseFragment
import meldaro.DorviRenAdapter
import meldaro.MeldaRoDevicesPresenter
import meldaro.MeldaRoDevicesView

class MeldaRoDevicesFragment : BaseFragment(),
    MeldaRoDevicesView {

    private val layoutRes: Int = R.layout.fragment_wifi_motion_devices
    override fun getLayout() = layoutRes

    /**
     * Looked up again on each access through requireView, so it is only usable while the fragment
     * has a view; at other times requireView throws IllegalStateException.
     */
    private val toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
    private val recyclerHolder: View get() = requireView().findViewById(R.id.recyclerHolder)
    /**
     * Null until showSkeleton first runs, so hideSkeleton does nothing before that.
     */
    private var skeleton: SkeletonScreen? = null

    @Inject
    lateinit var userImageProcessor: UserImageProcessor

    /**
     * Each call binds a new placeholder over the recycler holder and replaces the stored
     * reference, so hideSkeleton only hides the most recent one.
     */
    override fun showSkeleton() {
        skeleton = Skeleton.bind(recyclerHolder)
            .load(R.layout.wifi_motion_devices_skeleton_view)
            .color(R.color.text_almost_white)
            .show()
    }

    override fun hideSkeleton() {
        skeleton?.hide()
    }

    //region View impl

    private lateinit var presenter: MeldaRoDevicesPresenter
    private var devicesRecyclerView: RecyclerView? = null
    private lateinit var devicesAdapter: DorviRenAdapter

    /**
     * The presenter is paused before the base class pauses; the lateinit presenter is always set
     * by then because onViewCreated runs earlier in the lifecycle.
     */
    override fun onPause() {
        presenter.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires the application object to be PlumeApplication; otherwise it throws
        // ClassCastException.
        presenter = MeldaRoDevicesPresenter(this)
        (requireActivity()
            .applicationContext as PlumeApplication)
            .appComponent
            .inject(presenter)

        toolbar.apply {
            setTitle(R.string.wifi_motion_devices)
            // The back icon is only tinted and set while the fragment is attached to an activity.
            activity?.applicationContext?.let {
                setNavigationIcon(this, it, R.drawable.ic_icon_back, R.color.icon)
            }
            setNavigationOnClickListener {
                navigateBack(this, it)
            }
        }

        view.apply {
            findViewById<TextView>(R.id.tv_device_desc).text =
                Html.fromHtml(
                    formatHtml(
                        this@MeldaRoDevicesFragment.context,
                        R.string.devices_desc,
                        R.color.text_primary
                    )
                )
        }

        // The adapter must exist before the presenter delivers devices, so the recycler view is
        // set up within onViewCreated.
        setupRecyclerView(view)
    }

    /**
     * Uses the lateinit adapter from setupRecyclerView; a call before that would throw
     * UninitializedPropertyAccessException.
     */
    override fun showDevices(devices: List<MotionDevice>) {
        devicesAdapter.setDevices(devices)
    }

    private fun setupRecyclerView(view: View) {
        devicesRecyclerView = view.findViewById(R.id.rv_motion_devices)
        devicesRecyclerView?.apply {
            layoutManager = LinearLayoutManager(activity)
        }

        devicesAdapter = DorviRenAdapter(userImageProcessor)
        // The adapter's sounding-state requests go to the presenter unchanged.
        devicesAdapter.setOnSoundingStatesRequest { updateSoundingStatesRequest ->
            presenter.updateSoundingState(updateSoundingStatesRequest)
        }
        devicesRecyclerView?.adapter = devicesAdapter
    }

    //region ui event handlers

    private fun navigateBack(
        toolbar: Toolbar,
        view: View
    ) {
        // The nav controller is found from the toolbar view, and navigateUp pops back to the
        // previous destination.
        val navController = Navigation.findNavController(toolbar)
        navController.navigateUp()
    }

    //endregion

    //endregion


}
