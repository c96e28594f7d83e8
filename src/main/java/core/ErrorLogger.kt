package core

/** The app's error logger, under the package name some delegates import. */
typealias ErrorLogger = logging.ErrorLogger
