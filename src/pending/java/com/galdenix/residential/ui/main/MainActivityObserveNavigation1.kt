/*
 * Passes each destination it receives straight to the activity's navigateToDestination and adds no
 * logic of its own.
 */
package com.galdenix.residential.ui.main

import com.galdenix.common.presentation.navigation.PresentationDestination

internal class MainActivityObserveNavigation1(
    private val receiver: MainActivity
) : (PresentationDestination) -> Unit {
    override fun invoke(destination: PresentationDestination) {
        receiver.navigateToDestination(destination)
    }
}
