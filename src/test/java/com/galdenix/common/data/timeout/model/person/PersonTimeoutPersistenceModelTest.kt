/*
 * Loads stored template ids into TemplateId values: the camel-case and the constant spelling both
 * give UNTIL_MIDNIGHT, and an id that matches no template gives NO_TIMEOUT instead of failing.
 */
package com.galdenix.common.data.timeout.model.person

import com.galdenix.common.data.timeout.model.TemplateId
import org.junit.Assert.assertEquals
import org.junit.Test

class PersonTimeoutPersistenceModelTest {

    @Test
    fun bothSpellingsOfUntilMidnightLoadAsOneTemplate() {
        assertEquals(TemplateId.UNTIL_MIDNIGHT, PersonTimeoutPersistenceModel.fromTemplateId("untilMidnight"))
        assertEquals(TemplateId.UNTIL_MIDNIGHT, PersonTimeoutPersistenceModel.fromTemplateId("UNTIL_MIDNIGHT"))
    }

    @Test
    fun unknownIdFallsBackToNoTimeout() {
        assertEquals(TemplateId.NO_TIMEOUT, PersonTimeoutPersistenceModel.fromTemplateId(""))
    }
}
