package suspiciousactivity

import app.quarantine.QuarantinedDevicePresentationModel

/** The suspicious-activity screen: the device and what it reached. */
data class SuspiciousActivityViewState(val device: QuarantinedDevicePresentationModel = QuarantinedDevicePresentationModel())
