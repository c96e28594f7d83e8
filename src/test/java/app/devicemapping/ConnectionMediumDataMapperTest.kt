/*
 * Checks ConnectionMediumDataMapper on partial input, and the way its ApiToDataMapper base wraps
 * failures.
 */
package app.devicemapping

import com.galdenix.common.data.contract.mapper.DataMapperException
import com.galdenix.wifi.data.device.model.ConnectionMediumApiModel
import com.galdenix.wifi.data.device.model.ConnectionMediumDataModel
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectionMediumDataMapperTest {

    private val mapper = ConnectionMediumDataMapper()

    @Test
    fun wifiWithoutDetailsGetsPlaceholders() {
        val result = mapper.toData(ConnectionMediumDataMapper.MapperInput(ConnectionMediumApiModel.WIFI, null, null))
        // Missing details on a Wifi medium become an empty string and -1, not nulls.
        assertEquals(ConnectionMediumDataModel.Wifi("", -1), result)
    }

    @Test
    fun missingMediumIsUnknown() {
        // With no medium, the details passed in are dropped and the result is Unknown.
        val result = mapper.toData(ConnectionMediumDataMapper.MapperInput(null, "5G", 36))
        assertEquals(ConnectionMediumDataModel.Unknown, result)
    }

    @Test(expected = DataMapperException::class)
    fun failureInsideTheMapperBecomesDataMapperException() {
        // This anonymous subclass throws NumberFormatException from mapInternal; toData is
        // expected to rethrow it as DataMapperException.
        val failing = object : android.support.v4.media.ApiToDataMapper<String, Int>() {
            override fun mapInternal(input: String): Int = input.toInt()
        }
        failing.toData("not a number")
    }
}
