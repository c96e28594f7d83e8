/*
 * Carries a possibly null MeldaRoDetection across an Android Parcel, with write encoding it and
 * read rebuilding it. Both sides share an IdentityCollection that maps integer keys to instances.
 * write emits only the existing key for an object already written; otherwise it emits a new key
 * and then the auto flag. read mirrors that order, so the two methods must change together. The
 * auto field is reached reflectively through InjectionUtil by its name, so both sides depend on
 * MeldaRoDetection keeping a field literally called auto.
 */
package com.zenlafen.plume.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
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
        write(meldaRoDetection, parcel, flags, IdentityCollection())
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
                    // Each parcel gets a new IdentityCollection, so keys never carry across parcels.
                    return `MeldaRoDetection$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`MeldaRoDetection$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): MeldaRoDetection? {
            // The first int is always an identity key, whether it is a repeat or a fresh object.
            val readInt = parcel.readInt()
            // An instance already read under this key is reused
            if (identityMap.containsKey(readInt)) {
                if (identityMap.isReserved(readInt)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get<MeldaRoDetection?>(readInt)
            }
            // A key is reserved and filled with the empty object before any field is read; only
            // afterwards is the object also stored under the key taken from the parcel.
            val reservedKey = identityMap.reserve()
            val detection = MeldaRoDetection()
            identityMap.put(reservedKey, detection)
            // Any stored value other than 1 reads back as false, which matches write's 1 or 0.
            val auto = parcel.readInt() == 1
            InjectionUtil.setField(MeldaRoDetection::class.java, detection, "auto", auto)
            // Storing the object under readInt lets a later occurrence of the same key return this
            // instance instead of reading fields again.
            identityMap.put(readInt, detection)
            return detection
        }

        @JvmStatic
        fun write(detection: MeldaRoDetection?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 when this object has not yet gone through this collection.
            val key = identityMap.getKey(detection)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                parcel.writeInt(identityMap.put(detection))
                parcel.writeInt(
                    if (InjectionUtil.getField(Boolean::class.javaPrimitiveType, MeldaRoDetection::class.java, detection, "auto")) 1
                    else 0
                )
            }
        }
    }
}
