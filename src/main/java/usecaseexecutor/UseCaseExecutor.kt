package usecaseexecutor

/** The view models' use case runner, under the name its view model imports. */
typealias UseCaseExecutor = com.galdenix.common.domain.base.usecase.UseCaseExecutor
