package l.e

/** RxJava's Single, under the name some cloud interfaces import. */
typealias w<T> = io.reactivex.Single<T>
