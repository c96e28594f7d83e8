package logger

/** The app's error log, under the package name some callers import. */
typealias ErrorLogger = logging.ErrorLogger
