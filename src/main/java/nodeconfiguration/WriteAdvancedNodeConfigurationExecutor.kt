package nodeconfiguration

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.wifi.domain.node.model.NodeConfigurationDomainModel
import presentation.DialogCommand

/** How the writing of a pod's configuration stands; [isFinished] once the cloud has answered. */
sealed class WriteAdvancedNodeConfigurationDialogCommand(val isFinished: Boolean) : DialogCommand() {
    /** Being written: the applying dialog shows. */
    object Applying : WriteAdvancedNodeConfigurationDialogCommand(false)
    object Applied : WriteAdvancedNodeConfigurationDialogCommand(true)
    object Failed : WriteAdvancedNodeConfigurationDialogCommand(true)
}

/**
 * Writes a WAN configuration on the pod chosen in the advanced setup ([AdvancedSetupSession.nodeId])
 * and reports each step to the view model and, through the session, to the applying dialog.
 */
class WriteAdvancedNodeConfigurationExecutor(
    private val writeNodeConfigurationUseCase: WriteNodeConfigurationUseCase,
    private val session: AdvancedSetupSession,
) {

    private var subscription: UseCaseExecutor.Subscription? = null

    fun execute(
        configuration: NodeConfigurationDomainModel,
        useCaseExecutor: UseCaseExecutor,
        onResult: (WriteAdvancedNodeConfigurationDialogCommand) -> Unit
    ) {
        val nodeId = session.nodeId
        if (nodeId == null) {
            session.onApplied(false)
            onResult(WriteAdvancedNodeConfigurationDialogCommand.Failed)
            return
        }
        session.onApplying()
        onResult(WriteAdvancedNodeConfigurationDialogCommand.Applying)
        subscription = useCaseExecutor.execute(
            writeNodeConfigurationUseCase, WriteNodeConfigurationRequest(nodeId, configuration),
            onSuccess = {
                session.onApplied(true)
                onResult(WriteAdvancedNodeConfigurationDialogCommand.Applied)
            },
            onError = {
                session.onApplied(false)
                onResult(WriteAdvancedNodeConfigurationDialogCommand.Failed)
            }
        )
    }

    fun cancel() {
        subscription?.cancel()
        subscription = null
    }
}
