package com.galdenix.common.data.model

/**
 * The body that CustomerApi sends when it renames a pod: the pod's new nickname.
 */
class PutPodRequest(val nickname: String)
