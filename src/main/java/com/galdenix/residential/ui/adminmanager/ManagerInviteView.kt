/*
 * A ConstraintLayout that inflates the invite-admin layout into itself and passes taps on its
 * invite element to an optional listener.
 */
package com.galdenix.residential.ui.adminmanager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import resources.R

class ManagerInviteView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, set, defStyleAttr
), View.OnClickListener {

    var itemClickListener: InviteClickListener? = null
    /**
     * The lookup is lazy, so it runs on first use in init, after the layout has been inflated.
     */
    private val inviteView: View by lazy {
        findViewById(R.id.invite_new_admin)
    }

    init {
        inflate(context, R.layout.view_invite_admin_manager, this)
        inviteView.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // A tap does nothing when itemClickListener is null, and taps on views with other ids
            // are ignored.
            R.id.invite_new_admin -> itemClickListener?.onInviteClicked()
        }
    }

    interface InviteClickListener {
        fun onInviteClicked()
    }
}
