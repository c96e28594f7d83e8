/*
 * Turns barcodes read from a QR scan into a serial number. It then either navigates on with that
 * number or shows an invalid-serial dialog. It starts in QrCodeClaimInitial and hands the error
 * logger and exception mapper to BaseViewModel. submitSerialNumbers is the only entry point with
 * logic, and it depends on the private parser below.
 */
package com.galdenix.residential.presentation.gatewayclaiming

import ck.BaseViewModel
import gj.UseCaseExecutor
import kotlinx.coroutines.CoroutineScope
import mj.ErrorLogger
import rj.DialogCommand
import rj.QrCodeClaimInitial
import rj.ViewState
import sj.GeneralDomainToPresentationExceptionMapper
import cz.InvalidSerialNumber
import dz.SerialNumberEntered

class QrCodeClaimViewModel(
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, DialogCommand>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {
    override fun createInitialState(): QrCodeClaimInitial = QrCodeClaimInitial

    fun onRetry() = retry()

    /** As the package's other claiming steps, retrying leaves the screen. */
    override fun retry() = reload()

    fun submitSerialNumbers(barcodes: Collection<String>) {
        val serialNumber = extractSerialNumber(barcodes)
        if (serialNumber == null) {
            // A null result, for example from no barcodes or no serialNumber key, shows the dialog
            // instead of navigating.
            showDialog(InvalidSerialNumber)
        } else {
            emitNavigation(SerialNumberEntered(serialNumber))
        }
    }

    // The first barcode holds "key:value" entries separated by ';'
    private fun extractSerialNumber(barcode: Collection<String>): String? {
        // Only the first barcode is read. An empty collection gives null here, so the method
        // returns null.
        val firstBarCodeGroup = barcode.firstOrNull()?.split(";")?.toTypedArray()
        // A quick text check on the whole array: "model:X;serialNumber:ABC" passes and later
        // yields "ABC".
        if (firstBarCodeGroup.isNullOrEmpty() || !firstBarCodeGroup.contentToString().contains("serialNumber")) {
            return null
        }
        val values = firstBarCodeGroup
            .map { it.split(":") }
            .filter { it.size > 1 }
            .map { it[0] to it[1] }.toMap()
        return if (values.isEmpty()) {
            null
        } else {
            values[SERIAL_NUMBER]
        }
    }
}

private const val SERIAL_NUMBER = "serialNumber"
