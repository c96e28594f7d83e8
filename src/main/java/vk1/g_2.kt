package vk1

/** An instant at which something expires, as the cloud's JSON sends it. */
typealias g_2 = kotlinx.datetime.Instant
