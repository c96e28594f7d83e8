package dialogs

import presentation.DialogCommand

/** The screen's default dialog: the main screen shows its default offer (the partner's pod store). */
object DefaultDialogCommand : DialogCommand()
