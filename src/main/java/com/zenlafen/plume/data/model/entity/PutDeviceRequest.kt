package com.zenlafen.plume.data.model.entity

/**
 * The body that renames a device through the Customers API (CustomerApi.putDevice).
 */
class PutDeviceRequest(val nickname: String?)
