package membership

/** The "membership not found" sheet, under the package name the membership search imports. */
typealias MembershipNotFoundDialog = webstore.MembershipNotFoundDialog
