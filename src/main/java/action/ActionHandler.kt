package action

/**
 * The result of a cloud call whose body is not read (Call<ActionHandler>): the same thing as Unit,
 * which Retrofit reads by discarding the body.
 */
typealias ActionHandler = Unit
