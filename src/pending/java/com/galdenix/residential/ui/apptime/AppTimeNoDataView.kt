package com.galdenix.residential.ui.apptime

import android.animation.LayoutTransition

class AppTimeNoDataView {

    class AppTimeNoDataViewCallback : AppTimeNoDataView.Listener

    /**
     * Each call builds a new LayoutTransition, so containers never share one instance.
     */
    object LayoutTransitionFactory : () -> LayoutTransition {
        override operator fun invoke() = LayoutTransition().also { it.enableTransitionType(LayoutTransition.CHANGE_APPEARING) }
    }

}
