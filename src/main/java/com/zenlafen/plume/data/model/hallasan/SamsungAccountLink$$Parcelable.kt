/*
 * Wraps an account link so it can pass through an Android Parcel, using Parceler's identity
 * tracking. writeToParcel and CREATOR delegate to write and read, which must stay in step. Each
 * record is an identity int, then the account id string, then the linked flag as 1 or 0. An
 * instance already written in the same pass is written as its identity alone, and read hands back
 * the object it built earlier.
 */
package com.zenlafen.plume.data.model.hallasan

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `SamsungAccountLink$$Parcelable`(
    private val samsungAccountLink: SamsungAccountLink?
) : Parcelable, ParcelWrapper<SamsungAccountLink> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(samsungAccountLink, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): SamsungAccountLink? = samsungAccountLink

    /**
     * Nothing such as a file descriptor is written, so the content flags are zero.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SamsungAccountLink$$Parcelable`> =
            object : Parcelable.Creator<`SamsungAccountLink$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `SamsungAccountLink$$Parcelable` =
                    `SamsungAccountLink$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int): Array<`SamsungAccountLink$$Parcelable`?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): SamsungAccountLink? {
            val identity = parcel.readInt()
            // An identity seen before refers to an instance already read from this parcel
            if (identityMap.containsKey(identity)) {
                // A reserved identity belongs to an object still being built further up the call
                // chain, so returning it would hand back an unfinished instance.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as SamsungAccountLink?
            }
            // Takes a slot before the fields are read; the slot is filled once the link exists.
            val reservation = identityMap.reserve()
            // readString yields null only if null was written, and the !! makes that throw rather
            // than build a link without an id.
            val accountId = parcel.readString()!!
            // Only 1 decodes as true; any other int reads as false.
            val samsungAccountLinked = parcel.readInt() == 1
            val link = SamsungAccountLink(accountId, samsungAccountLinked)
            identityMap.put(reservation, link)
            // Registering under the parcel identity lets later records carrying that identity
            // resolve to this same object.
            identityMap.put(identity, link)
            return link
        }

        @JvmStatic
        fun write(link: SamsungAccountLink?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val key = identityMap.getKey(link)
            // -1 means this instance has not been written to the parcel yet
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                // put registers the instance and returns its new identity, which read uses as its
                // key; the fields follow in the order read consumes them.
                parcel.writeInt(identityMap.put(link))
                // Fields are fetched reflectively by name, so renaming either property in the data
                // class breaks this at runtime, not at compile time.
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, SamsungAccountLink::class.java, link, "accountId")
                )
                // The flag travels as an int, for example true is written as 1 and false as 0.
                parcel.writeInt(
                    if (InjectionUtil.getField(
                            Boolean::class.javaPrimitiveType,
                            SamsungAccountLink::class.java,
                            link,
                            "samsungAccountLinked"
                        )
                    ) 1 else 0
                )
            }
        }
    }
}
