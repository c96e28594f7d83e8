package com.galdenix.common.analytics

import app.AppComponentHolder

/** The app's analytics reporter, for classes that the component does not fill. */
fun globalAnalyticsReporter(): GlobalAnalyticsReporter = AppComponentHolder.appComponent().analyticsReporter
