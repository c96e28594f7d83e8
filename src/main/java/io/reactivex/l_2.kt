package io.reactivex

/** RxJava's Maybe, under the name some callers import. */
typealias l_2<T> = Maybe<T>
