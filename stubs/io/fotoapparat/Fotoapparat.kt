/*
 * Stand-in for the io.fotoapparat camera library (served by no registry; the camera is a device).
 * Only the members that ActCamera and ActBarcodeScan2 call. It takes no picture itself: it
 * delivers the picture it is handed (handPicture), as a saved photo and as a preview frame.
 */
package io.fotoapparat

import android.content.Context
import android.view.View
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.Logger
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.Frame
import io.fotoapparat.view.CameraView
import java.io.File

class Fotoapparat(
        context: Context,
        view: CameraView,
        focusView: View? = null,
        logger: Logger? = null,
        lensPosition: String = "back",
        scaleType: ScaleType = ScaleType.CenterCrop,
        cameraConfiguration: CameraConfiguration = CameraConfiguration(),
        private val frameProcessor: ((Frame) -> Unit)? = null
) {
    private var started = false

    fun start() {
        started = true
        val pic = picture ?: return
        frameProcessor?.invoke(Frame(Resolution(width, height), pic, 0))
    }

    fun stop() {
        started = false
    }

    fun takePicture(): PhotoResult = PhotoResult(if (started) picture else null)

    class PhotoResult(private val bytes: ByteArray?) {
        fun saveToFile(file: File): PendingResult<Unit> {
            bytes?.let { file.writeBytes(it) }
            return PendingResult(if (bytes != null) Unit else null)
        }
    }

    class PendingResult<T>(private val result: T?) {
        fun whenAvailable(callback: (T?) -> Unit) = callback(result)
    }

    class Builder(private val context: Context) {
        private var view: CameraView? = null
        private var scaleType = ScaleType.CenterCrop
        private var processor: ((Frame) -> Unit)? = null

        fun into(view: CameraView) = apply { this.view = view }
        fun previewScaleType(scaleType: ScaleType) = apply { this.scaleType = scaleType }
        fun frameProcessor(processor: (Frame) -> Unit) = apply { this.processor = processor }
        fun build() = Fotoapparat(context, view!!, scaleType = scaleType, frameProcessor = processor)
    }

    companion object {
        private var picture: ByteArray? = null
        private var width = 0
        private var height = 0

        /** The picture that the camera delivers next: its bytes (a JPEG, or NV21 for frames). */
        @JvmStatic
        fun handPicture(bytes: ByteArray?, width: Int, height: Int) {
            picture = bytes
            this.width = width
            this.height = height
        }

        @JvmStatic
        fun with(context: Context) = Builder(context)
    }
}
