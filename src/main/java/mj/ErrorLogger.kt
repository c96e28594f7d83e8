package mj

/** The one error logger type, under the package name some callers import. */
typealias ErrorLogger = logging.ErrorLogger
