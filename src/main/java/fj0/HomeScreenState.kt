package fj0

/** The home screen's state: whether the location's gateway is the ISP's residential gateway. */
data class HomeScreenState(private val residentialGateway: Boolean) {

    fun isResidentialGateway(): Boolean = residentialGateway

    fun copyWithGatewayState(hasResidentialGateway: Boolean) = copy(residentialGateway = hasResidentialGateway)
}
