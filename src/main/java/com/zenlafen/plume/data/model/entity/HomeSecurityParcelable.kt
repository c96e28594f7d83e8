/*
 * Wraps a HomeSecurity for Android's Parcelable interface using Parceler's ParcelWrapper contract.
 * writeToParcel and CREATOR hand off to the static write and read, which flatten the object's
 * seven nullable fields into a fixed run of ints and strings and rebuild it by reflection. An
 * IdentityCollection, shared across one write pass or one read pass, gives each instance an
 * integer identity. An instance met again in that pass is written as its identity alone, and read
 * back as the same object. The field order in write and read must match exactly, because the
 * parcel carries no field names.
 */
package com.zenlafen.plume.data.model.entity

import android.os.Parcel
import com.zenlafen.plume.domain.entity.HomeSecurity
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds the possibly null instance that getParcel returns and writeToParcel flattens.
 */
class `HomeSecurity$$Parcelable`(
    private val homeSecurity: HomeSecurity?
) : Parcelable, ParcelWrapper<HomeSecurity> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write gets a fresh IdentityCollection, as does createFromParcel.
        write(homeSecurity, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): HomeSecurity? {
        return homeSecurity
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`HomeSecurity$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `HomeSecurity$$Parcelable` {
                return `HomeSecurity$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`HomeSecurity$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        // The fields are private, so they are read and set through reflection.
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): HomeSecurity {
            // The first int is the identity that write assigned; if it is already in the map, this
            // instance was read earlier in the same pass.
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    // Reached when the identity is known but only reserved, so the instance it
                    // names has not finished being built.
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get<HomeSecurity>(identity)
            }
            // The new instance is stored under a fresh reservation before any field is read, and
            // under its written identity only once every field is set.
            val reservation = identityMap.reserve()
            val security = HomeSecurity()
            identityMap.put(reservation, security)
            // A marker below zero gives null without reading on, while 1 is followed by the value,
            // so 1,1 reads as true and 1,0 as false.
            val motionEventsEnabled: Boolean? = if (parcel.readInt() < 0) null else parcel.readInt() == 1
            InjectionUtil.setField(HomeSecurity::class.java, security, "motionEventsEnabled", motionEventsEnabled)
            val homeAwayActive: Boolean? = if (parcel.readInt() < 0) null else parcel.readInt() == 1
            InjectionUtil.setField(HomeSecurity::class.java, security, "homeAwayActive", homeAwayActive)
            val cooldownName = parcel.readString()
            // Enums travel as their constant names; valueOf throws IllegalArgumentException for a
            // name that matches no constant.
            val cooldown = if (cooldownName == null) null else HomeSecurity.Cooldown.valueOf(cooldownName)
            InjectionUtil.setField(HomeSecurity::class.java, security, "cooldown", cooldown)
            val petModeName = parcel.readString()
            val petMode = if (petModeName == null) null else HomeSecurity.Petmode.valueOf(petModeName)
            InjectionUtil.setField(HomeSecurity::class.java, security, "petMode", petMode)
            val liveMotionEnabled: Boolean? = if (parcel.readInt() < 0) null else parcel.readInt() == 1
            InjectionUtil.setField(HomeSecurity::class.java, security, "liveMotionEnabled", liveMotionEnabled)
            val sensitivityName = parcel.readString()
            val sensitivity = if (sensitivityName == null) null else HomeSecurity.Sensitivity.valueOf(sensitivityName)
            InjectionUtil.setField(HomeSecurity::class.java, security, "sensitivity", sensitivity)
            val sourceName = parcel.readString()
            val source = if (sourceName != null) HomeSecurity.Source.valueOf(sourceName) else null
            InjectionUtil.setField(HomeSecurity::class.java, security, "source", source)
            identityMap.put(identity, security)
            return security
        }

        // A Boolean is written as -1 for null, else 1 followed by its value.
        @JvmStatic
        fun write(security: HomeSecurity?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(security)
            // If the instance was seen before in this pass, only its identity is written, which
            // matches the early return in read.
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // put assigns the new identity that read later uses to register the rebuilt
                // instance.
                parcel.writeInt(identityMap.put(security))
                // Fields go out in the order read consumes them, so a new field must be added at
                // the same position in both methods.
                if (InjectionUtil.getField(Boolean::class.javaObjectType, HomeSecurity::class.java, security, "motionEventsEnabled") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(Boolean::class.javaObjectType, HomeSecurity::class.java, security, "motionEventsEnabled")) 1 else 0)
                }
                if (InjectionUtil.getField(Boolean::class.javaObjectType, HomeSecurity::class.java, security, "homeAwayActive") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(Boolean::class.javaObjectType, HomeSecurity::class.java, security, "homeAwayActive")) 1 else 0)
                }
                val cooldown = InjectionUtil.getField(HomeSecurity.Cooldown::class.java, HomeSecurity::class.java, security, "cooldown")
                // A null enum is written as a null string, which read turns back into null.
                parcel.writeString(cooldown?.name)
                val petMode = InjectionUtil.getField(HomeSecurity.Petmode::class.java, HomeSecurity::class.java, security, "petMode")
                parcel.writeString(petMode?.name)
                if (InjectionUtil.getField(Boolean::class.javaObjectType, HomeSecurity::class.java, security, "liveMotionEnabled") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(Boolean::class.javaObjectType, HomeSecurity::class.java, security, "liveMotionEnabled")) 1 else 0)
                }
                val sensitivity = InjectionUtil.getField(HomeSecurity.Sensitivity::class.java, HomeSecurity::class.java, security, "sensitivity")
                parcel.writeString(sensitivity?.name)
                val source = InjectionUtil.getField(HomeSecurity.Source::class.java, HomeSecurity::class.java, security, "source")
                parcel.writeString(source?.name)
            }
        }
    }
}
