/*
 * Shows the home freeze settings screen: the base class is given the fragment_home_freeze layout,
 * and once the view exists its toolbar is set up with the home freeze title.
 */
package com.zenlafen.plume.presentation.homeFreeze

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.zenlafen.plume.iguana.R
import j10.BaseFragment2
import ti0.FragmentNavigator

class HomeFreezeSettingsFragment: BaseFragment2() {

	override val layout = R.layout.fragment_home_freeze

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
		FragmentNavigator.setupToolbar(this, toolbar, R.string.homefreeze_toolbar_title)
	}

}
