package lte.mapper

import android.support.v4.media.b_2
import domain.StringValue
import remote.StringInput

/**
 * A null value becomes an empty string instead of staying absent.
 */
class NullableStringMapper :
    b_2<StringInput, StringValue>() {
    override fun q(
        from: StringInput,
    ): StringValue = StringValue.Value(from.value ?: "")
}
