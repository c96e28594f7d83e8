package partnerdomain

/** Which partner (ISP) the user's current location belongs to, and the partner's cloud configuration. */
interface PartnerRepository {

    suspend fun identifyPartner()
}
