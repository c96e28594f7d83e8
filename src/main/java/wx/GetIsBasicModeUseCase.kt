package wx

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/** Whether the location runs in basic mode, for view models that run use cases in their scope ([basicmode.GetIsBasicModeUseCase]). */
class GetIsBasicModeUseCase(
    private val getIsBasicModeUseCase: basicmode.GetIsBasicModeUseCase,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Boolean =
        getIsBasicModeUseCase.execute().blockingGet() ?: false
}
