package com.galdenix.node.onboarding.ui.nodescanning

import android.util.Log
import androidx.navigation.NavController
import claimnavigation.NavigateToNodeClaimed
import com.zenlafen.plume.iguana.R
import helpnavigation.NavigateToHelp
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import navigation.NavigationCommand
import presentation.PresentationDestination
import weblinks.WebLinkOpener

/**
 * Where the QR claim screen leads: a claimed node on to connecting the pods (where the app's
 * `addPods` leads), the help to the support questions page ([faqLink], the cloud configuration's),
 * a web link to the browser; other destinations to [globalDestinationMapper].
 */
class QrCodeClaimDestinationMapper(
    private val globalDestinationMapper: GlobalDestinationMapper,
    private val faqLink: () -> String
) : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination = when (presentationDestination) {
        NavigateToNodeClaimed -> object : NavDestination {
            override fun navigate(navController: NavController) = navController.navigate(R.id.addPods)
        }
        NavigateToHelp -> object : NavDestination {
            override fun navigate(navController: NavController) {
                val link = faqLink()
                if (link.isBlank()) Log.w("QrCodeClaim", "No support questions page configured")
                else WebLinkOpener.open(navController.context, link)
            }
        }
        is NavigationCommand.OpenUrl -> object : NavDestination {
            override fun navigate(navController: NavController) = WebLinkOpener.open(navController.context, presentationDestination.url)
        }
        else -> globalDestinationMapper.map(presentationDestination)
    }
}
