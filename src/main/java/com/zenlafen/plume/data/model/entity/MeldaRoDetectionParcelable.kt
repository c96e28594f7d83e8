package com.zenlafen.plume.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import au0.a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcel wrapper for a possibly null MeldaRoDetection. auto is the only field written after the
 * key.
 */
class `MeldaRoDetection$$Parcelable`(
    private val meldaRoDetection: MeldaRoDetection?
) : Parcelable, ParcelWrapper<MeldaRoDetection> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(meldaRoDetection, parcel, flags, a_2())
    }

    override fun getParcel(): MeldaRoDetection? {
        return meldaRoDetection
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`MeldaRoDetection$$Parcelable`> =
            object : Parcelable.Creator<`MeldaRoDetection$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `MeldaRoDetection$$Parcelable` {
                    // Each parcel gets a new a_2, so keys never carry across parcels.
                    return `MeldaRoDetection$$Parcelable`(read(parcel, a_2()))
                }

                override fun newArray(size: Int): Array<`MeldaRoDetection$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: a_2): MeldaRoDetection? {
            val readInt = parcel.readInt()
            // An instance already read under this key is reused
            if (identityMap.a(readInt)) {
                if (identityMap.d(readInt)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.b(readInt) as MeldaRoDetection?
            }
            // The instance goes in under reservedKey before auto is read, then under the key taken
            // from the parcel.
            val reservedKey = identityMap.g()
            val detection = MeldaRoDetection()
            identityMap.f(reservedKey, detection)
            // auto travels as an int: 1 reads as true, and any other value reads as false.
            val auto = parcel.readInt() == 1
            InjectionUtil.setField(MeldaRoDetection::class.java, detection, "auto", auto)
            identityMap.f(readInt, detection)
            return detection
        }

        @JvmStatic
        fun write(detection: MeldaRoDetection?, parcel: Parcel, flags: Int, identityMap: a_2) {
            val key = identityMap.c(detection)
            // A key other than -1 is written alone, and no auto int follows it.
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                parcel.writeInt(identityMap.e(detection))
                parcel.writeInt(
                    if (InjectionUtil.getField(Boolean::class.javaPrimitiveType, MeldaRoDetection::class.java, detection, "auto")) 1
                    else 0
                )
            }
        }
    }
}
