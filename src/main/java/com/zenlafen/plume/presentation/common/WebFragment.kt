/*
 * Restyles the base web screen once its view is built. The toolbar gets white title text on the
 * primary color and the window's status bar turns dark. A white back icon is then drawn on the
 * toolbar and animated.
 */
package com.zenlafen.plume.presentation.common

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import client.mobile.app.ui.extensions.animateLeftIcon
import client.mobile.app.ui.extensions.drawLeftIcon
import client.mobile.app.ui.web.BaseWebFragment

import com.zenlafen.plume.iguana.R

open class WebFragment : BaseWebFragment() {
    private var showToolbarBack = false

    override fun isBackAllowed(): Boolean = showToolbarBack

    override fun onViewCreated(createdView: View, savedIntanceState: Bundle?) {
        super.onViewCreated(createdView, savedIntanceState)
        val toolbar = createdView.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setTitleTextColor(ContextCompat.getColor(toolbar.context, android.R.color.white))
        toolbar.setBackgroundColor(ContextCompat.getColor(toolbar.context, R.color.hot_primary))
        // The status bar color is set only on API 23 and newer, so older devices keep their
        // default bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window?.apply {
                statusBarColor = ContextCompat.getColor(toolbar.context, R.color.dark_bg)
            }
        }

        // The back icon uses the same white as the title text and is animated right after it is
        // drawn.
        toolbar.drawLeftIcon(
            toolbar.context,
            R.drawable.ic_icon_back,
            android.R.color.white
        )
        toolbar.animateLeftIcon()
    }
}
