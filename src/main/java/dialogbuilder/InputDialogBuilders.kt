package dialogbuilder

import android.content.Context
import android.text.InputType
import dialogs.EditTextDialogBuilder

/** The entry of a login (an e-mail address). */
class EmailInputDialogBuilder(context: Context) :
    EditTextDialogBuilder(context, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

/** The entry of a password (hidden as typed). */
class PasswordInputDialogBuilder(context: Context) :
    EditTextDialogBuilder(context, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
