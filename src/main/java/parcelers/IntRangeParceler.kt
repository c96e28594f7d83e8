package parcelers

import android.os.Parcel
import kotlinx.parcelize.Parceler

/** Writes an [IntRange] as its first and last value. */
object IntRangeParceler : Parceler<IntRange> {

    override fun create(parcel: Parcel): IntRange = parcel.readInt()..parcel.readInt()

    override fun IntRange.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(first)
        parcel.writeInt(last)
    }
}
