/*
 * Holds one device's share of consumption, keyed by MAC address, with a display name and an icon
 * key.
 */
package com.zenlafen.plume.data.model.entity

data class IspDevice(
	val mac: String,

	val percentage: Float,

	val name: String,

	val icon: String
) {
	companion object {
		fun empty(): IspDevice {
			return IspDevice(
				"",
				0f,
				"",
				""
			)
		}
	}
}
