package torrifen.model

/** A device offered for assignment; no member is read yet. */
class AssignDevice
