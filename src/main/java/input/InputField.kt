package input

/** A text field that a presenter reads and watches, under the package name the e-mail sign-in imports. */
typealias InputField = zl0.InputField
