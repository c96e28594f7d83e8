package dialogs

/** A dialog button: its label and what a tap on it runs. */
class DialogButton(val text: String, val action: () -> Unit)
