package util

/** The app's error log, under the package name some screens import. */
typealias ErrorLogger = logging.ErrorLogger
