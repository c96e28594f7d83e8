package fr

import android.hardware.Camera
import android.view.SurfaceHolder

/**
 * The back camera's preview: once started, each preview frame goes to the detector; the preview
 * shows on [surfaceHolder] when one is set. [stop] releases the camera.
 */
@Suppress("DEPRECATION")
class CameraSource {

    /** The camera while the source runs. */
    var camera: Camera? = null
        private set

    var surfaceHolder: SurfaceHolder? = null
        set(value) {
            field = value
            value?.let { holder -> camera?.setPreviewDisplay(holder) }
        }

    fun start(detector: QrCodeDetector) {
        stop()
        val opened = Camera.open() ?: return
        val size = opened.parameters.previewSize
        opened.setPreviewCallback { data, _ -> detector.receiveFrame(data, size.width, size.height) }
        surfaceHolder?.let { opened.setPreviewDisplay(it) }
        opened.startPreview()
        camera = opened
    }

    fun stop() {
        camera?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }
}
