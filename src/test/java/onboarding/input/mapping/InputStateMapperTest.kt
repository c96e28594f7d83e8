package onboarding.input.mapping

import app.lte.transition.TransitionInput
import onboarding.input.InputState
import org.junit.Assert.assertEquals
import org.junit.Test

/** LTE gateway transition: each transition step shows as its own input state. */
class InputStateMapperTest {

    @Test
    fun eachTransitionStepGivesItsInputState() {
        val mapper = InputStateMapper()
        assertEquals(InputState.Idle, mapper.map(TransitionInput.Initial))
        assertEquals(InputState.Success, mapper.map(TransitionInput.Completed))
        assertEquals(InputState.Error, mapper.map(TransitionInput.Failed))
    }
}
