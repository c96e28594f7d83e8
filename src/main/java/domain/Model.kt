package domain

/** The models' common type; it declares no members. */
interface Model
