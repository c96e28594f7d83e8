package persondata

/** The profiles a person's access can be set up with. */
enum class ProfileAccessDataModel {
    Adult,
    Teen,
    Kid,
    Household
}
