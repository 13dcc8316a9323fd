/*
 * Shows a camera preview and scans its frames for a barcode, returning the first non-empty raw
 * value to the caller as a result extra. Fotoapparat hands each preview frame to a callback that
 * wraps it as an NV21 InputImage and passes it to the ML Kit scanner. Both are built in onCreate.
 * The camera starts in onStart and stops in onStop, and the scanner is closed in onDestroy.
 */
package ilia.anrdAcunt.util

import android.app.Activity
import android.content.Intent
import android.graphics.ImageFormat
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import ilia.anrdAcunt.ui.R
import io.fotoapparat.Fotoapparat
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.view.CameraView

class ActBarcodeScan2 : HlpAppCompat() {

    private lateinit var fotoapparat: Fotoapparat

    private lateinit var barcodeScanner: BarcodeScanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_barcode_scan)
        // Both lateinit fields are assigned here because onStart, onStop and onDestroy use them
        // later without checks.
        initBarcodeScanner()
        initFotoapparat()

        val animation = AnimationUtils.loadAnimation(this, R.anim.scan_anim)
        // A single run of the scan animation is repeated indefinitely over the scan area.
        animation.repeatCount = Animation.INFINITE
        findViewById<View>(R.id.layScan).animation = animation
    }

    private fun initBarcodeScanner() {
        barcodeScanner = BarcodeScanning.getClient()
    }

    private fun initFotoapparat() {
        val cameraView = findViewById<CameraView>(R.id.cameraView)
        fotoapparat = Fotoapparat
                .with(this)
                .into(cameraView)
                .previewScaleType(ScaleType.CenterCrop) // we want it to fill the View space so we chose CenterCrop
                .frameProcessor { frame ->
                    val inputImage = InputImage.fromByteArray(
                            frame.image,
                            frame.size.width,
                            frame.size.height,
                            frame.rotation,
                            ImageFormat.NV21
                    )
                    // Processing is asynchronous, and results arrive in the listeners, so new
                    // frames keep being submitted while earlier ones are still being decoded.
                    barcodeScanner.process(inputImage)
                            .addOnSuccessListener { barcodes ->
                                barcodes.forEach { barcode ->
                                    if (barcode.rawValue != null && barcode.rawValue!!.isNotEmpty()) { // if Barcode has a value, stop processing and finish the activity
                                        // The camera stops first so no more frames are submitted.
                                        // The return after the first match means only that
                                        // barcode's value is sent back.
                                        fotoapparat.stop()
                                        val intent = Intent()
                                        intent.putExtra(BARCODE_VALUE, barcode.rawValue)
                                        setResult(Activity.RESULT_OK, intent)
                                        finish()
                                        return@addOnSuccessListener
                                    }
                                }
                            }
                            .addOnFailureListener { e ->
                                Toast.makeText(this, "${getString(R.string.error)}\n${e.message}", Toast.LENGTH_LONG).show()
                            }
                }
                .build()
    }

    override fun onDestroy() {
        // Releases the scanner's resources when the activity is destroyed.
        barcodeScanner.close()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The preview runs only while the activity is visible.
        fotoapparat.start()
    }

    override fun onStop() {
        super.onStop()
        fotoapparat.stop()
    }

    companion object{
        /**
         * The result Intent carries the scanned text under this key, and callers read it with the
         * same constant.
         */
        const val BARCODE_VALUE = "Jalsadex.ActBarcodeScan.BARCODE_VALUE"
    }

}
