/*
 * Provides a shared callback object that ignores its Unit argument and does nothing.
 */
package com.galdenix.residential.presentation.wifisetup.usecase

class ResetPodSetupHandler : (Unit) -> Unit {
    override fun invoke(it: Unit) {}

    companion object {
        val instance = ResetPodSetupHandler()
    }
}
