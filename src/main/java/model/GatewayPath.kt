package model

/**
 * The gateway path as the check reads it. [Standard]: a pod from the internet provider, which may
 * still be coming online; [ExistingPod]: the modem already there, which the cloud must find.
 */
enum class GatewayPath { Standard, ExistingPod }
