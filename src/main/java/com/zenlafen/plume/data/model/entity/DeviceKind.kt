/*
 * A device classification record that is both Serializable and Parcelable, with a hand-written
 * Parcel layout.
 */
package com.zenlafen.plume.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class DeviceKind(
	var id: String?,
	var name: String? = null,
	var icon: String? = null,
	var score: Float = 0f,
	var category: String? = null,
	var brand: String? = null,
	var model: String? = null,
	var source: String? = null,
	var confidence: Float = 0f
) : Parcelable, Serializable {

	/**
	 * This field order is the parcel format. createFromParcel must read the same types in the same
	 * order, or values shift into the wrong fields.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeString(icon)
		parcel.writeFloat(score)
		parcel.writeString(category)
		parcel.writeString(brand)
		parcel.writeString(model)
		parcel.writeString(source)
		parcel.writeFloat(confidence)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DeviceKind> {
		/**
		 * Arguments are positional and follow the write order, from id through confidence.
		 */
		override fun createFromParcel(parcel: Parcel): DeviceKind {
			return DeviceKind(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readFloat(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readFloat(),
			)
		}

		override fun newArray(size: Int): Array<DeviceKind?> {
			return arrayOfNulls(size)
		}
	}
}
