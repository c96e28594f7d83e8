package gj

/** The one use-case executor type, under the package name some callers import. */
typealias UseCaseExecutor = com.galdenix.common.domain.base.usecase.UseCaseExecutor
