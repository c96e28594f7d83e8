/*
 * Wraps a MotionSensitivity so it can travel in an Android Parcel. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and hand off to write and read, which share one layout: an
 * identity int, then the cooldown, pet mode and sensitivity constant names as nullable strings. An
 * instance already written in the same collection goes out as its identity alone, and read then
 * returns the object it already built.
 */
package com.zenlafen.plume.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `MotionSensitivity$$Parcelable`(
    private val motionSensitivity: MotionSensitivity?
) : Parcelable, ParcelWrapper<MotionSensitivity> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(motionSensitivity, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): MotionSensitivity? {
        return motionSensitivity
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`MotionSensitivity$$Parcelable`> =
            object : Parcelable.Creator<`MotionSensitivity$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `MotionSensitivity$$Parcelable` {
                    return `MotionSensitivity$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`MotionSensitivity$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): MotionSensitivity {
            val identity = parcel.readInt()
            // An already known identity is either a finished instance or one still being built
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as MotionSensitivity
            }
            // A slot is reserved before the object exists; here the empty object is made at once
            // and placed in that slot before any field is read.
            val reservation = identityMap.reserve()
            val sensitivity = MotionSensitivity()
            identityMap.put(reservation, sensitivity)
            // Fields are read in the order write emits them: cooldown, petMode, sensitivity. Each
            // string is a constant name, so "CD_5" becomes Cooldown.CD_5; a name with no matching
            // constant makes valueOf throw IllegalArgumentException.
            val cooldownName = parcel.readString()
            val cooldown = if (cooldownName == null) null else MotionSensitivity.Cooldown.valueOf(cooldownName)
            // InjectionUtil sets the value by field name, so renaming the property means changing
            // this string too.
            InjectionUtil.setField(MotionSensitivity::class.java, sensitivity, "cooldown", cooldown)
            val petModeName = parcel.readString()
            val petMode = if (petModeName == null) null else MotionSensitivity.Petmode.valueOf(petModeName)
            InjectionUtil.setField(MotionSensitivity::class.java, sensitivity, "petMode", petMode)
            val sensitivityName = parcel.readString()
            val sensitivityValue = if (sensitivityName != null) MotionSensitivity.Sensitivity.valueOf(sensitivityName) else null
            InjectionUtil.setField(MotionSensitivity::class.java, sensitivity, "sensitivity", sensitivityValue)
            // Binds the identity read from the parcel to the finished object, so later references
            // to it return this instance.
            identityMap.put(identity, sensitivity)
            return sensitivity
        }

        @JvmStatic
        fun write(sensitivity: MotionSensitivity?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey yields -1 for an object not yet in the collection; a known one is written
            // only as its identity.
            val identity = identityMap.getKey(sensitivity)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // put registers the object and returns its new key, which goes out as the identity
                // ahead of the fields.
                parcel.writeInt(identityMap.put(sensitivity))
                val cooldown = InjectionUtil.getField(
                    MotionSensitivity.Cooldown::class.java, MotionSensitivity::class.java,
                    sensitivity, "cooldown"
                )
                // The constant's name, not its @SerializedName value, is written: CD_2 goes out as
                // "CD_2", not "120"; null goes out as a null string.
                parcel.writeString(if (cooldown == null) null else cooldown.name)
                val petMode = InjectionUtil.getField(
                    MotionSensitivity.Petmode::class.java, MotionSensitivity::class.java,
                    sensitivity, "petMode"
                )
                parcel.writeString(if (petMode == null) null else petMode.name)
                val sensitivityValue = InjectionUtil.getField(
                    MotionSensitivity.Sensitivity::class.java,
                    MotionSensitivity::class.java, sensitivity, "sensitivity"
                )
                parcel.writeString(if (sensitivityValue != null) sensitivityValue.name else null)
            }
        }
    }
}
