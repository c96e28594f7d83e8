package com.zenlafen.plume.presentation.extensions

import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import extensions.setOptionsMenu

/** Gives [toolbar] the menu [menu] (its items to [menuItemListener]) and a back icon that goes up. */
fun Fragment.bind(toolbar: Toolbar, @MenuRes menu: Int, @DrawableRes backIcon: Int, menuItemListener: (MenuItem) -> Boolean) {
    toolbar.menu.clear()
    toolbar.inflateMenu(menu)
    toolbar.setOnMenuItemClickListener { menuItemListener(it) }
    toolbar.setNavigationIcon(backIcon)
    toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
}

/** A tap on this view opens the menu [menuRes]; its items go to [listener]. */
fun View.bindPopupMenu(@MenuRes menuRes: Int, listener: (MenuItem) -> Boolean) = setOptionsMenu(menuRes, listener)
