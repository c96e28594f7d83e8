/*
 * Carries a possibly null MeldaRo across an Android Parcel. write sends an identity key first. For
 * an object not yet seen through the shared IdentityCollection, it then writes intensity, location
 * and ts. read takes the key and either returns the instance already registered under it, or
 * builds a new MeldaRo and fills those fields by name through InjectionUtil. A repeated object is
 * therefore written once and read back as one shared instance.
 */
package com.zenlafen.plume.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcel wrapper for a possibly null MeldaRo. write and read must keep the same field order, or
 * every later field is misread.
 */
class `MeldaRo$$Parcelable`(
    private val meldaRo: MeldaRo?
) : Parcelable, ParcelWrapper<MeldaRo> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each call gets a new IdentityCollection, so keys are never shared between two parcels.
        write(meldaRo, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): MeldaRo? {
        return meldaRo
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`MeldaRo$$Parcelable`> =
            object : Parcelable.Creator<`MeldaRo$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `MeldaRo$$Parcelable` {
                    return `MeldaRo$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`MeldaRo$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): MeldaRo? {
            val readInt = parcel.readInt()
            // An instance already read under this key is reused
            if (identityMap.containsKey(readInt)) {
                if (identityMap.isReserved(readInt)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get<MeldaRo?>(readInt)
            }
            val reservedKey = identityMap.reserve()
            // The new MeldaRo starts with its default values, and each of them is overwritten by
            // the reads below.
            val motion = MeldaRo()
            identityMap.put(reservedKey, motion)
            InjectionUtil.setField(MeldaRo::class.java, motion, "intensity", parcel.readFloat())
            InjectionUtil.setField(MeldaRo::class.java, motion, "location", parcel.readString())
            // ts is preceded by a marker int: -1 for null, or 1 followed by the float. A negative
            // marker reads as null, so a ts of 2.5 is written as 1 then 2.5 and comes back as 2.5.
            val ts: Float? = if (parcel.readInt() < 0) null else parcel.readFloat()
            InjectionUtil.setField(MeldaRo::class.java, motion, "ts", ts)
            identityMap.put(readInt, motion)
            return motion
        }

        @JvmStatic
        fun write(motion: MeldaRo?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val key = identityMap.getKey(motion)
            // A key already held by the collection means this object was written earlier in the
            // same parcel, so only the key is sent.
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                parcel.writeInt(identityMap.put(motion))
                parcel.writeFloat(InjectionUtil.getField(Float::class.javaPrimitiveType, MeldaRo::class.java, motion, "intensity"))
                parcel.writeString(InjectionUtil.getField(String::class.java, MeldaRo::class.java, motion, "location"))
                // ts is fetched through the boxed Float type because it may be null, while
                // intensity uses the primitive type.
                if (InjectionUtil.getField(Float::class.javaObjectType, MeldaRo::class.java, motion, "ts") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(InjectionUtil.getField(Float::class.javaObjectType, MeldaRo::class.java, motion, "ts"))
                }
            }
        }
    }
}
