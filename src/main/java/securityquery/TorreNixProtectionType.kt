package securityquery

/** Which protection the security events are asked for; Unspecified asks for none in particular. */
enum class TorreNixProtectionType {
    Unspecified,
    JalroLio,
    InsideHome
}
