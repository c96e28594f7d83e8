/*
 * Wraps a PasswordLessToken so it can travel in an Android Parcel. writeToParcel and CREATOR each
 * open a fresh IdentityCollection and call write and read, which must agree on one layout:
 * identity int, id string, ttl int, expireAt as a Serializable, userId string, then a scope count
 * followed by that many scope names. A token already written in the same collection is emitted as
 * its identity only.
 */
package com.zenlafen.plume.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

import java.util.Date

class `PasswordLessToken$$Parcelable`(
    private val passwordLessToken: PasswordLessToken?
) : Parcelable, ParcelWrapper<PasswordLessToken> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(passwordLessToken, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): PasswordLessToken? = passwordLessToken

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`PasswordLessToken$$Parcelable`> =
            object : Parcelable.Creator<`PasswordLessToken$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `PasswordLessToken$$Parcelable` {
                    return `PasswordLessToken$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`PasswordLessToken$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): PasswordLessToken {
            val identity = parcel.readInt()
            // An already known identity is either a finished instance or one still being built
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as PasswordLessToken
            }
            // The token cannot exist before its constructor values are read, so this reserved slot
            // is filled only at the put after construction.
            val reservation = identityMap.reserve()
            val id = parcel.readString()
            val ttl = parcel.readInt()
            val expireAt = parcel.readSerializable() as Date?
            val userId = parcel.readString()
            // Each !! throws NullPointerException if the parcel held null for id, expireAt or
            // userId.
            val token = PasswordLessToken(id!!, ttl, expireAt!!, userId!!)
            identityMap.put(reservation, token)
            // A count of -1 is what write emits for a null array, and null is then passed to
            // setField; a count of 0 gives an empty array. A count of 2 followed by "UNUSABLE" and
            // "EMAIL_VERIFICATION" yields both scopes in that order.
            val scopeCount = parcel.readInt()
            var scopes: Array<PasswordLessToken.Scope?>? = null
            if (scopeCount >= 0) {
                val readScopes = arrayOfNulls<PasswordLessToken.Scope>(scopeCount)
                for (i in 0 until scopeCount) {
                    val scopeName = parcel.readString()
                    // valueOf takes the constant name, not the @SerializedName string, so
                    // "passwordLess:unusable" here would throw IllegalArgumentException.
                    readScopes[i] = if (scopeName == null) null else PasswordLessToken.Scope.valueOf(scopeName)
                }
                scopes = readScopes
            }
            // scopes is set by reflection under its field name, after the token sits in the
            // reserved slot.
            InjectionUtil.setField(PasswordLessToken::class.java, token, "scopes", scopes)
            identityMap.put(identity, token)
            return token
        }

        @JvmStatic
        fun write(token: PasswordLessToken?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for a token not yet written; otherwise only its key goes out, and
            // read returns the instance it already built.
            val identity = identityMap.getKey(token)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(identityMap.put(token))
                parcel.writeString(InjectionUtil.getField(String::class.java, PasswordLessToken::class.java, token, "id"))
                // Int::class.javaPrimitiveType asks for the primitive int field, matching readInt
                // on the read side.
                parcel.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, PasswordLessToken::class.java, token, "ttl"))
                parcel.writeSerializable(InjectionUtil.getField(Date::class.java, PasswordLessToken::class.java, token, "expireAt"))
                parcel.writeString(InjectionUtil.getField(String::class.java, PasswordLessToken::class.java, token, "userId"))
                // The scopes field is fetched up to three times: a null array becomes -1,
                // otherwise its size goes out and then each constant name.
                if (InjectionUtil.getField(Array<PasswordLessToken.Scope>::class.java, PasswordLessToken::class.java, token, "scopes") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(InjectionUtil.getField(Array<PasswordLessToken.Scope>::class.java, PasswordLessToken::class.java, token, "scopes").size)
                    for (scope in InjectionUtil.getField(
                        Array<PasswordLessToken.Scope>::class.java, PasswordLessToken::class.java,
                        token, "scopes"
                    )) {
                        parcel.writeString(if (scope == null) null else scope.name)
                    }
                }
            }
        }
    }
}
