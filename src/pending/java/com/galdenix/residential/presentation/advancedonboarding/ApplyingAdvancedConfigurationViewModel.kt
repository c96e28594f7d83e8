/*
 * Holds the state for the step that applies an advanced node configuration. It starts no use case
 * and never updates its state. Unlike BlockedDevicesViewModel, it also passes
 * generalExceptionMapper to the base class.
 */
package com.galdenix.residential.presentation.advancedonboarding

import ck.BaseUseCaseViewModel
import et.WriteNodeConfigurationWithPinUseCase
import gj.UseCaseExecutor
import jn.NodeConfigurationPresentationToDomainMapper
import kotlinx.coroutines.CoroutineScope
import mj.ErrorLogger
import rj.ApplyingAdvancedConfigurationState
import sj.GeneralExceptionMapper

// The use case and mapper parameters are accepted but not used.
class ApplyingAdvancedConfigurationViewModel(
    writeNodeConfigurationWithPinUseCase: WriteNodeConfigurationWithPinUseCase,
    nodeConfigurationPresentationToDomainMapper: NodeConfigurationPresentationToDomainMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalExceptionMapper: GeneralExceptionMapper,
) : BaseUseCaseViewModel<ApplyingAdvancedConfigurationState, Any>(
    useCaseExecutorProvider,
    errorLogger,
    generalExceptionMapper
) {

    /**
     * The state is referenced without a constructor call, so the initial state is one shared
     * object.
     */
    override fun createInitialState() = ApplyingAdvancedConfigurationState
}
