package cz

import presentation.DialogCommand

/** The scanned code holds no serial number: the screen tells the user so. */
object InvalidSerialNumber : DialogCommand()
