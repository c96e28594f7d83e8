/*
 * Checks that an Owner or CoManager token keeps its variant and value, from domain to presentation
 * through map and back through toData.
 */
package wifi.accesstoken.mapping

import accesstoken.domain.AccessTokenPresentationModel
import com.galdenix.wifi.domain.authenticationtoken.repository.model.AccessTokenDomainModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** Access tokens: an owner's and a co-manager's token keep their kind and value both ways. */
class AccessTokenMappersTest {

    @Test
    fun tokenKeepsItsKindAndValue() {
        val toPresentation = AccessTokenDomainToModelMapper()
        val toDomain = AccessTokenModelToDomainMapper()
        // Each variant is checked separately, so swapping Owner and CoManager in either mapper
        // would fail.
        assertEquals(AccessTokenPresentationModel.Owner("t1"), toPresentation.map(AccessTokenDomainModel.Owner("t1")))
        assertEquals(AccessTokenPresentationModel.CoManager("t2"), toPresentation.map(AccessTokenDomainModel.CoManager("t2")))
        assertEquals(AccessTokenDomainModel.CoManager("t2"), toDomain.toData(AccessTokenPresentationModel.CoManager("t2")))
        assertEquals(AccessTokenDomainModel.Owner("t1"), toDomain.toData(AccessTokenPresentationModel.Owner("t1")))
    }
}
