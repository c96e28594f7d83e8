// Stand-in for the file upload SDK's progress record (no registry serves it): bytes sent over a span of time.
package com.filestack.internal

/** [bytes] were sent between [startTime] and [endTime], both in seconds. */
class Prog(val startTime: Long, val endTime: Long, val bytes: Int)
