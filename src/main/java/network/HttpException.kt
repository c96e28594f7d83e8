package network

/** Retrofit's error for a non-2xx answer, under the name the customer repository imports. */
typealias HttpException = retrofit2.HttpException
