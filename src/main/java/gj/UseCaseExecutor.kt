package gj

/** The one use-case executor, under the package name some callers import. */
typealias UseCaseExecutor = executor.UseCaseExecutor
