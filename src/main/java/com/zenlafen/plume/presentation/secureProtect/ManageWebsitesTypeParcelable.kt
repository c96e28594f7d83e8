/*
 * Wraps a nullable ManageWebsitesType so it can travel in an Android Parcel. Writing puts an
 * identity int and then the enum name; reading consumes them in that same order. write and read
 * each keep an IdentityCollection, so a value already seen in the same pass is stored as its
 * identity int only and resolved back on read. CREATOR rebuilds the wrapper by calling read with a
 * fresh collection, so the parcel must hold exactly what writeToParcel produced.
 */
package com.zenlafen.plume.presentation.secureProtect

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `ManageWebsitesType$$Parcelable`(private var manageWebsitesType: ManageWebsitesType?) : Parcelable, ParcelWrapper<ManageWebsitesType?> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new IdentityCollection per call means back-references only work within this single
        // write.
        write(manageWebsitesType, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): ManageWebsitesType? = manageWebsitesType

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ManageWebsitesType$$Parcelable`> =
            object : Parcelable.Creator<`ManageWebsitesType$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `ManageWebsitesType$$Parcelable` =
                    `ManageWebsitesType$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int): Array<`ManageWebsitesType$$Parcelable`?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ManageWebsitesType? {
            val identity = parcel.readInt()
            // An identity seen before refers back to an instance already read from this parcel
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get<ManageWebsitesType?>(identity)
            }
            // Reached only for a first-seen identity, where write put the name right after the
            // int.
            val name = parcel.readString()
            // A null name restores a null type; valueOf throws IllegalArgumentException for a name
            // with no matching constant.
            val type = if (name == null) null else ManageWebsitesType.valueOf(name)
            // Recording the result under its identity lets later back-references in the same
            // parcel return this value from the branch above.
            identityMap.put(identity, type)
            return type
        }

        @JvmStatic
        fun write(type: ManageWebsitesType?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A result of -1 means the value has not been written in this pass, so the full form
            // is written below.
            val identity = identityMap.getKey(type)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // put registers the value and returns its new identity, which is written before
                // the name to match the order read expects.
                parcel.writeInt(identityMap.put(type))
                parcel.writeString(type?.name)
            }
        }
    }
}
