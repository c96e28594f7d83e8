package model

/** What the gateway check found wrong ([None]: nothing yet). */
enum class ClaimCheckError { None, ModemNotFound, SomethingWentWrong }
