package freezepresentation

/** The freeze templates a new schedule starts from. */
enum class FreezeTemplatePresentationModel {
    SchoolNights,
    BedTime,
    Indefinitely,
    Custom
}
