/*
 * Writes a Customer to an Android Parcel and reads it back, keeping shared instances shared. Each
 * instance is written as an int key. The first time, its fields follow in a fixed order; later
 * occurrences write only the key, and read resolves that key from the same IdentityCollection. A
 * nested PartnerUser goes through the same collection.
 */
package com.zenlafen.plume.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Customer$$Parcelable`(@JvmField var customer: Customer) : Parcelable, ParcelWrapper<Customer> {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		write(customer, parcel, flags, IdentityCollection())
	}

	override fun getParcel(): Customer = customer

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<`Customer$$Parcelable`> = object : Parcelable.Creator<`Customer$$Parcelable`> {
			override fun createFromParcel(parcel: Parcel): `Customer$$Parcelable` =
				`Customer$$Parcelable`(read(parcel, IdentityCollection()))

			override fun newArray(size: Int): Array<`Customer$$Parcelable`?> = arrayOfNulls(size)
		}

		@JvmStatic
		fun read(parcel: Parcel, identityMap: IdentityCollection): Customer {
			// The int key comes first. A key not yet in the map means the fields follow it.
			val identity = parcel.readInt()
			// An instance already seen in this parcel is shared instead of read again
			if (identityMap.containsKey(identity)) {
				// A reserved key means this Customer is still being built, so a nested reference
				// back to it cannot be resolved.
				if (identityMap.isReserved(identity)) {
					throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
				}
				return identityMap.get<Customer>(identity)
			}
			// The slot is reserved before nested values are read, so the loop check above can
			// catch a reference back to this Customer.
			val reservation = identityMap.reserve()
			val id = parcel.readString()
			val name = parcel.readString()
			val email = parcel.readString()
			val accountId = parcel.readString()
			val partnerId = parcel.readString()
			val partnerUser = `PartnerUser$$Parcelable`.read(parcel, identityMap)
			// Booleans are stored as ints, so only 1 reads back as true.
			val emailVerified = parcel.readInt() == 1
			val samsungAccountLinked = parcel.readInt() == 1
			// readString can return null, and the non-null assertion turns a null id into an
			// exception.
			val customer = Customer(id!!, name, email, accountId, partnerId, partnerUser, emailVerified, samsungAccountLinked)
			// Storing the object under both the reservation and the parcel key makes later
			// occurrences of that key return this same object.
			identityMap.put(reservation, customer)
			identityMap.put(identity, customer)
			return customer
		}

		@JvmStatic
		fun write(customer: Customer, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
			// getKey returns -1 for an instance not yet written into this parcel.
			val key = identityMap.getKey(customer)
			if (key != -1) {
				parcel.writeInt(key)
			} else {
				parcel.writeInt(identityMap.put(customer))
				// Fields are private, so they are read by reflection
				parcel.writeString(InjectionUtil.getField(String::class.java, Customer::class.java, customer, "id"))
				parcel.writeString(InjectionUtil.getField(String::class.java, Customer::class.java, customer, "name"))
				parcel.writeString(InjectionUtil.getField(String::class.java, Customer::class.java, customer, "email"))
				parcel.writeString(InjectionUtil.getField(String::class.java, Customer::class.java, customer, "accountId"))
				parcel.writeString(InjectionUtil.getField(String::class.java, Customer::class.java, customer, "partnerId"))
				`PartnerUser$$Parcelable`.write(
					InjectionUtil.getField(PartnerUser::class.java, Customer::class.java, customer, "partnerUser"),
					parcel,
					flags,
					identityMap
				)
				// Written as 1 or 0 to match the int comparison in read.
				parcel.writeInt(if (InjectionUtil.getField(Boolean::class.javaPrimitiveType, Customer::class.java, customer, "emailVerified")) 1 else 0)
				parcel.writeInt(if (InjectionUtil.getField(Boolean::class.javaPrimitiveType, Customer::class.java, customer, "samsungAccountLinked")) 1 else 0)
			}
		}
	}
}
