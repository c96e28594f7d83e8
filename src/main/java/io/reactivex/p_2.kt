package io.reactivex

/** RxJava's Observable, under the name some callers import. */
typealias p_2<T> = Observable<T>
