package vlanui

import android.content.Context
import android.text.InputType
import dialogs.EditTextDialogBuilder

/** The entry of the WAN VLAN id (digits). */
class WanVlanDialog(context: Context) : EditTextDialogBuilder(context, InputType.TYPE_CLASS_NUMBER)
