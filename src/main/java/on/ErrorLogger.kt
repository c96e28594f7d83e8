package on

/** The one error logger, under the package name some callers import. */
typealias ErrorLogger = logging.ErrorLogger
