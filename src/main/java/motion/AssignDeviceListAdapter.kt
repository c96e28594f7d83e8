package motion

/** The motion device count view's callback, under the name its view imports. */
typealias AssignDeviceListAdapter = motionpresentation.MotionViewCountCallback
