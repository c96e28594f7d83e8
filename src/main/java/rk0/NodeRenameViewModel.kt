package rk0

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.nodedetails.model.NodeRenameRequestDomainModel
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import presentation.DialogCommand

/**
 * Renames a pod: the keyboard closes, the new name goes to the cloud, and the screen goes back
 * once the cloud has it. A failure is shown and the screen stays, so the user can try again.
 */
class NodeRenameViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    exceptionMapper: DomainToPresentationExceptionMapper,
    private val renamePodUseCase: RenamePodUseCase,
) : BaseViewModel<CreatePersonView, DialogCommand>(useCaseExecutorProvider, errorLogger, exceptionMapper) {

    override fun initialState() = CreatePersonView()

    fun renamePod(podId: String, name: String) {
        notify(HideKeyboardCommand)
        updateState { it.copy(isRenaming = true) }
        useCaseExecutor.execute(
            renamePodUseCase,
            NodeRenameRequestDomainModel(podId, name),
            onSuccess = {
                updateState { it.copy(isRenaming = false) }
                navigateBack()
            },
            onError = { exception ->
                updateState { it.copy(isRenaming = false) }
                handleError(exception)
            }
        )
    }
}
