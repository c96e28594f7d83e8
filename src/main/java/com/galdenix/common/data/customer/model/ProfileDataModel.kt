/*
 * Plain profile value holding only a type string, compared by value as a data class.
 */
package com.galdenix.common.data.customer.model

data class ProfileDataModel(val type: String)
