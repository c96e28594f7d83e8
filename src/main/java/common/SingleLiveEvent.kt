package common

/** A value observers get once, under the name some view models import. */
typealias SingleLiveEvent<T> = event.LiveEvent<T>
