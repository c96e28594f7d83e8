package com.galdenix.common.ui.widget.loadingicon

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zenlafen.plume.presentation.homescreen.LiveMotionArcView

/**
 * The home's live motion icon: an arc over it tells the motion level (1 sweeps the arc's full
 * 270 degrees).
 */
class LoadingIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val arc = LiveMotionArcView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    fun setLevel(level: Float) {
        arc.setProgress(level)
        arc.invalidate()
    }
}
