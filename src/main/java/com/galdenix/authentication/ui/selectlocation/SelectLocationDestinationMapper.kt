package com.galdenix.authentication.ui.selectlocation

import android.os.Bundle
import androidx.navigation.NavController
import com.galdenix.authentication.presentation.selectlocation.SelectLocationViewModel.SelectLocationDestination
import com.zenlafen.plume.iguana.R
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination

/**
 * Where the select-location sheet leads: home once a location is chosen; the creation of a
 * location is the app's set-up of a home (no destination of the graph holds the deep link).
 */
class SelectLocationDestinationMapper : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination =
        when (presentationDestination) {
            SelectLocationDestination.Home -> to(R.id.globalAction_to_home)
            is PresentationDestination.SetupLocationName -> to(R.id.beldaVexFragment)
            else -> throw IllegalArgumentException("No destination for $presentationDestination")
        }

    private fun to(id: Int) = object : NavDestination {
        override fun navigate(navController: NavController) = navController.navigate(id, Bundle())
    }
}
