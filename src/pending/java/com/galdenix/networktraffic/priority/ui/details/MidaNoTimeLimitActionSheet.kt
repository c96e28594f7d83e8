/*
 * Action sheet offering time-limit choices built by the injected provider. Picking one posts a
 * navigation result that pairs the chosen option with the dataContext from the navigation
 * arguments, then dismisses the sheet.
 */
package com.galdenix.networktraffic.priority.ui.details

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.contract.extension.sendNavigationResult
import com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitActionProvider
import com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitResultUiModel
import com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.midano.navigation.MidaNoTimeLimitActionSheetArgs

@AndroidEntryPoint
class MidaNoTimeLimitActionSheet: Hilt_MidaNoTimeLimitActionSheet() {

    private val navArgs by navArgs<MidaNoTimeLimitActionSheetArgs>()

    /**
     * Hilt field-injects this, so it is read only from onViewCreated onward and never during
     * construction.
     */
    @Inject
    lateinit var midaNoTimeLimitActionProvider: MidaNoTimeLimitActionProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        // The callback runs once per selection. The result key must match the string used by
        // whichever screen listens for this navigation result.
        setActions(midaNoTimeLimitActionProvider.createActions { selectedTimeLimit: MidaNoTimeLimitUiModel ->
            sendNavigationResult(
                "NETWORK_PRIORITY_TIME_LIMIT_NAVIGATION_RESULT",
                MidaNoTimeLimitResultUiModel(
                    dataContext = navArgs.dataContext,
                    action = selectedTimeLimit
                ))
            // Dismissal comes after the result is sent, so the result is posted while the sheet is
            // still attached.
            totalDismiss()
        })
    }
}
