/*
 * Wraps a remote string in StringValue.Value, turning a null value into an empty string instead of
 * failing.
 */
package lte.mapper

import android.support.v4.media.ApiToDataMapper
import domain.StringValue
import remote.StringInput

class NullableStringMapper :
    ApiToDataMapper<StringInput, StringValue>() {
    override fun mapInternal(
        from: StringInput,
    ): StringValue = StringValue.Value(from.value ?: "")
}
