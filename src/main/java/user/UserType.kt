package user

/** Who a person is at the location: a household adult or a business's employee. */
enum class UserType { Adult, Employee }
