package com.galdenix.common.data.model

/**
 * The body that CustomerApi sends when it changes a pod. Nothing in the build fills it yet.
 */
class PutPodRequest
