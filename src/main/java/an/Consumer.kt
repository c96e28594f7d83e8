package an

/** The fixed-IP field that an IPv4 entry fills (and whose title it shows). */
sealed class Consumer {
    object StaticIp : Consumer()
    object Subnet : Consumer()
    object Gateway : Consumer()
    object PrimaryDns : Consumer()
    object SecondaryDns : Consumer()
}
