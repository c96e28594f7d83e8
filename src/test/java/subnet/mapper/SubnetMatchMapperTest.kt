package subnet.mapper

import org.junit.Assert.assertEquals
import org.junit.Test
import subnetmatch.SubnetMatchResult

/** Advanced settings: a subnet counts as changed only when it differs from the Flex network's. */
class SubnetMatchMapperTest {

    private val mapper = SubnetMatchMapper()

    @Test
    fun onlyADifferentFlexSubnetCountsAsChanged() {
        assertEquals(SubnetMatchResult.Changed, mapper.map(SubnetMatchMapper.MapperInput("10.0.0.0", "192.168.1.0")))
        assertEquals(SubnetMatchResult.Unchanged, mapper.map(SubnetMatchMapper.MapperInput(" 10.0.0.0", "10.0.0.0 ")))
        assertEquals(SubnetMatchResult.Unchanged, mapper.map(SubnetMatchMapper.MapperInput("10.0.0.0", "")))
    }
}
