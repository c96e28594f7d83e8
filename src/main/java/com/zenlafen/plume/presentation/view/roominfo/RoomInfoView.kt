/*
 * A panel that shows either an assigned state with a room label or an unassigned prompt, and
 * reports dismissals and assign requests to a callback. Its child views are looked up lazily,
 * after init has inflated the layout. roomInfoViewCallback must be set before any click, because
 * every click handler calls it. Both tap-to-assign labels first request assignment and then report
 * dismissal, in that order.
 */
package com.zenlafen.plume.presentation.view.roominfo

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlafen.plume.iguana.R
import animations.fadeInWithDelay
import extensions.gone
import extensions.visible

class RoomInfoView : ConstraintLayout {
    interface RoomInfoViewCallback {

        fun onDismissed()

        fun onAssignRequested()
    }

    /**
     * This view never sets it, so a click before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var roomInfoViewCallback: RoomInfoViewCallback
    private val unAssigned by lazy { findViewById<ConstraintLayout>(R.id.unAssigned) }
    private val assigned by lazy { findViewById<ConstraintLayout>(R.id.assigned) }
    private val tvTapToAssignRoom by lazy { findViewById<TextView>(R.id.tvTapToAssignRoom) }
    private val ivClose by lazy { findViewById<AppCompatImageView>(R.id.ivClose) }
    private val tvTapToAssign by lazy { findViewById<TextView>(R.id.tvTapToAssign) }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // Must come before the with blocks below, because their lazy lookups would find nothing
        // until the layout exists.
        inflate(context, R.layout.room_info_view, this)

        with(ivClose) {
            setOnClickListener { dismiss() }
        }

        with(tvTapToAssignRoom) {
            setOnClickListener {
                roomInfoViewCallback.onAssignRequested()
                roomInfoViewCallback.onDismissed()
            }
        }

        with(tvTapToAssign) {
            setOnClickListener {
                roomInfoViewCallback.onAssignRequested()
                roomInfoViewCallback.onDismissed()
            }
        }
    }

    /**
     * Notifies the callback first, then returns the panel to the assigned state.
     */
    fun dismiss() {
        roomInfoViewCallback.onDismissed()
        showAssignedState()
    }

    /**
     * Show the room name, or empty state of the [RoomInfoView], which allows the user to assign a room
     */
    fun showRoomName(roomName: String?, animate: Boolean) {
        visible()
        // With a null name and animate true, the unassigned prompt fades in and the assigned part
        // is left as it was. With a null name and animate false, the assigned part is shown with
        // the tap-to-assign text as its label.
        if (roomName.isNullOrEmpty() && animate) {
            unAssigned.fadeInWithDelay()
        } else {
            tvTapToAssign.text =
                if (roomName.isNullOrEmpty()) context.getString(R.string.tap_to_assign) else roomName
            showAssignedState()
        }
    }

    fun showAssignedState() {
        assigned.fadeInWithDelay()
        // The prompt is hidden at once while the assigned part fades in.
        unAssigned.gone()
    }

    companion object
}
