package fr

import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Finds QR codes in camera frames (zxing): the text of each code found goes to the processor set
 * with [setProcessor]; a frame without a readable code tells it nothing.
 */
class QrCodeDetector {

    /** Hears the texts of the codes found in a frame. */
    interface Callback {
        fun onCodesDetected(codes: Collection<String>)
    }

    private var processor: Callback? = null
    private val reader = QRCodeReader()

    fun setProcessor(processor: Callback) {
        this.processor = processor
    }

    /** Looks for a code in a camera frame ([data] in the camera's NV21 form: its luminance comes first). */
    fun receiveFrame(data: ByteArray, width: Int, height: Int) {
        val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        val text = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: NotFoundException) {
            return
        } catch (e: ChecksumException) {
            return
        } catch (e: FormatException) {
            return
        } finally {
            reader.reset()
        }
        processor?.onCodesDetected(listOf(text))
    }
}
