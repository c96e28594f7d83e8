package model

/** Part F (WAN-IP check): what the gateway check found wrong ([None]: nothing yet). */
enum class ClaimCheckError { None, ModemNotFound, SomethingWentWrong }
