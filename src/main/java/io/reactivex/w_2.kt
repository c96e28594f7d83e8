package io.reactivex

/** RxJava's Single, under the name some callers import. */
typealias w_2<T> = Single<T>
