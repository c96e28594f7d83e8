package usecase

/** The view models' use case runner, under the package name some callers import. */
typealias UseCaseExecutor = com.galdenix.common.domain.base.usecase.UseCaseExecutor
