/*
 * Runs five category strings through ProtectionCategoryTypeMapper.toData and compares the whole
 * result list in order, so a wrong mapping shows at its position.
 */
package analytics.mapping

import org.junit.Assert.assertEquals
import org.junit.Test
import securitymodel.DigitalSecurityEventItem

/** The cloud's protection category strings, several to one item, any other to Other. */
class ProtectionCategoryTypeMapperTest {

    private val mapper = ProtectionCategoryTypeMapper()

    @Test
    fun categoriesCollapseAndUnknownOnesAreOther() {
        // ipThreatOutbound is expected to land on SecureAndProtect, not IpThreatInbound, and the
        // string AdBlocking is expected to fall to Other.
        assertEquals(
            listOf(
                DigitalSecurityEventItem.ContentAccess,
                DigitalSecurityEventItem.ContentAccess,
                DigitalSecurityEventItem.SecureAndProtect,
                DigitalSecurityEventItem.IpThreatInbound,
                DigitalSecurityEventItem.Other,
            ),
            listOf("kids", "teenagers", "ipThreatOutbound", "ipThreatInbound", "AdBlocking").map { mapper.toData(it) }
        )
    }
}
