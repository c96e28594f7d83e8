/*
 * Gives a CoordinatorLayout an app bar layout whose behavior approves every drag, so dragging the
 * bar itself is never refused by the default drag check.
 */
package com.galdenix.residential.ui.devicedetails.widget

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class ValvaDorAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {

    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        // A new behavior and callback are created on every call; nothing is cached between calls.
        val behavior = Behavior()
        // Always allow the app bar to be dragged.
        behavior.setDragCallback(
            object : Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = true
            }
        )
        return behavior
    }
}
