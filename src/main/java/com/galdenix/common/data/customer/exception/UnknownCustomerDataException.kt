/*
 * Wraps the text in a Throwable cause, so getMessage returns that cause's toString.
 */
package com.galdenix.common.data.customer.exception

class UnknownCustomerDataException(exceptionMessage: String) : Exception(Throwable(exceptionMessage))
