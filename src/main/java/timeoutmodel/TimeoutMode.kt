package timeoutmodel

/** Whether the advanced (per device and person) time-out is on. */
enum class TimeoutMode { Enabled, Disabled }
