/*
 * Shows a back-camera preview with Fotoapparat, takes one photo into an app-private file, shows it
 * for confirmation, then returns a copy's URI to the calling activity as a result extra. onCreate
 * builds the camera and wires three buttons, while onStart and onStop open and release it. A shot
 * goes from takePicture through the confirm view; Retry goes back to the preview, and Confirm asks
 * for a folder and then copies the image, either at once or later from onActivityResult.
 * outputFile is the single shared file that every shot overwrites and every copy reads.
 */
package ilia.anrdAcunt.util

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.animation.AnimationUtils
import ilia.anrdAcunt.cons.IConstClass
import ilia.anrdAcunt.ui.ActDlgExpIncm
import ilia.anrdAcunt.ui.R
import ilia.anrdAcunt.ui.databinding.ActCameraBinding
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.logcat
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.back
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off
import java.io.File
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt
import org.jalsadex.anrdlib.multiLang.LangMngLib
import org.jalsadex.anrdlib.util.StrPross

class ActCamera: HlpAppCompat() {
    private lateinit var binding: ActCameraBinding
    private lateinit var fotoapparat: Fotoapparat
    private lateinit var outputFile: File
    /**
     * Read in attachBaseContext before setLocale wraps the context, so that onResume can hand
     * LangMngLib the language this activity was created with.
     */
    private var oldAppLang: String = ""

    override fun attachBaseContext(newBase: Context) {
        oldAppLang = LangMngLib.getAppLang(newBase)
        super.attachBaseContext(LangMngLib.setLocale(newBase))
    }

    override fun onResume() {
        super.onResume()
        LangMngLib.handleOnResume(this, oldAppLang)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnTakePhoto.animation = AnimationUtils.loadAnimation(this, R.anim.btn_in_vertical)

        // The name is fixed, so each new photo replaces the last one and the copy step always
        // reads the latest shot.
        outputFile = File(filesDir, "captured.jpg")
        // Only configures the camera (preview in cameraView, back lens, center crop, highest
        // picture resolution, continuous picture focus, flash off, no focus view); nothing is
        // opened until onStart calls start.
        fotoapparat = Fotoapparat(
                context = this,
                view = binding.cameraView,
                focusView = null,
                logger = logcat(),
                lensPosition = back(),
                scaleType = ScaleType.CenterCrop,
                cameraConfiguration = CameraConfiguration(
                        pictureResolution = highestResolution(),
                        focusMode = continuousFocusPicture(),
                        flashMode = off()
                )
        )

        binding.btnTakePhoto.setOnClickListener {
            takePicture()
        }
        // Retry only swaps the views back; the old file stays until the next shot overwrites it.
        binding.btnRetry.setOnClickListener {
            showCamera()
        }
        binding.btnConfirm.setOnClickListener {
            println("***Confirm1")
            // A false result copies right away; otherwise the copy is left to onActivityResult,
            // which runs it once a REQUEST_PICK_FOLDER result comes back OK.
            ActDlgExpIncm.pickFolderForSaving(REQUEST_PICK_FOLDER, getString(R.string.str_pick_folder_camera), this)
                .also {
                    if(!it)
                        copyTakenImageToSelectedDir()
                }
        }
    }


    /**
     * Creates the file if it is missing, then saves asynchronously; the UI work is wrapped in
     * runOnUiThread so the views are touched on the main thread whichever thread delivers the
     * result.
     */
    private fun takePicture() {
        if(outputFile.exists() == false)
            outputFile.createNewFile()
        fotoapparat.takePicture().saveToFile(outputFile).whenAvailable {
            runOnUiThread {
                ImageGallaryMng.loadSingleImageOriginal(binding.imgConfirm, outputFile.absolutePath)
                showConfirm()
            }
        }
    }


    /**
     * Paired with showCamera; both toggle the same three views, and the preview keeps running
     * while hidden because only onStop stops it.
     */
    private fun showConfirm() {
        binding.layConfirm.visibility = View.VISIBLE
        binding.btnTakePhoto.visibility = View.GONE
        binding.cameraView.visibility = View.GONE
    }


    private fun showCamera() {
        binding.layConfirm.visibility = View.GONE
        binding.btnTakePhoto.visibility = View.VISIBLE
        binding.cameraView.visibility = View.VISIBLE
    }


    /**
     * fotoapparat is assigned in onCreate, which always runs before onStart, so the lateinit is
     * set here.
     */
    override fun onStart() {
        super.onStart()
        fotoapparat.start()
    }


    /**
     * Stopping here releases the camera whenever the activity is no longer visible, and onStart
     * reopens it.
     */
    override fun onStop() {
        super.onStop()
        fotoapparat.stop()
    }


    @Suppress("SameParameterValue")
    private
    fun saveImageToGallery(context: Context, sourceFile: File, fileName: String): Uri? {
        try{
            val resolver: ContentResolver = context.contentResolver
            val contentValues: ContentValues = ContentValues()

            with(contentValues){
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/${IConstClass.getAppPicFolder()}")
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                else {
                    val picPath: String =
                        arrayOf<String>(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES + "/" + IConstClass.getAppPicFolder()
                            ).absolutePath, fileName
                        ).joinToString("/")
                    put(MediaStore.Images.Media.DATA, picPath)
                }
            }

            val uri: Uri =
                resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                ) ?: throw ExceptionAnrdAcunt("NULL: resolver.insert")

            resolver.openOutputStream(uri)?.use{outputStream ->
                sourceFile.inputStream().use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
            }
            else{
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(contentValues.getAsString(MediaStore.Images.Media.DATA)),   //filePath
                    arrayOf("image/jpeg"),
                    null
                )
            }
            return  uri
        }
        catch (excp: Exception){
            excp.printStackTrace()
            MessDlgPrv.simpleMess(this, StrPross.readableErr(excp, this))
        }
        return null
    }


    /**
     * Only an OK result for REQUEST_PICK_FOLDER is handled here; a cancelled picker falls to super
     * and leaves the confirm screen showing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PICK_FOLDER && resultCode == RESULT_OK) {
            try{
                // A result with no data throws here, and the catch below shows it as a message
                // dialog.
                val treeUri: Uri = data?.data!!
                // A rejected tree returns silently, so nothing is copied and the activity stays
                // open.
                if (!ActDlgExpIncm.isTreeAcceptable(this, treeUri))
                    return
                // دادن دسترسی پرسیست به app برای کل فولدر انتخاب شده توسط کاربر
                val takeFlags: Int =
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

                // Throws if the picker did not grant a persistable permission; the catch turns
                // that into a dialog, so the folder is neither saved nor used.
                contentResolver.takePersistableUriPermission(treeUri, takeFlags)

                // پوشه و دامنه‌ی مجاز رو برای دفعات بعد ذخیره کن
                PrefMng.saveFolderTree(this, treeUri.toString())
                // Runs only after the permission is taken and the tree is saved, so the copy can
                // use the chosen folder.
                copyTakenImageToSelectedDir()
            }
            catch (excp: Exception){
                excp.printStackTrace()
                MessDlgPrv.simpleMess(this, StrPross.readableErr(excp, this))
            }
        }
        else
            super.onActivityResult(requestCode, resultCode, data)
    }


    private
    /**
     * Passes outputFile as a file URI to copyImageToPrivateStorage, puts the returned URI string
     * under TAKEN_IMG_URI, sets RESULT_OK and finishes. On any exception a dialog is shown and the
     * activity stays open without a result.
     */
    fun copyTakenImageToSelectedDir() {
        try{
            val takenImgUri: Uri =
                ActDlgExpIncm.copyImageToPrivateStorage(this, Uri.fromFile(outputFile))

            val returnedIntent = Intent()
            returnedIntent.putExtra(TAKEN_IMG_URI, takenImgUri.toString())
            setResult(Activity.RESULT_OK, returnedIntent)
            finish()
        }
        catch (excp: Exception){
            excp.printStackTrace()
            MessDlgPrv.simpleMess(this, StrPross.readableErr(excp, this))
        }
    }


    companion object {
        /**
         * Key that callers read from the result Intent to get the copied image URI as a string.
         */
        const val TAKEN_IMG_URI = "ActCamera.TAKEN_IMG_URI"
        /**
         * Matched in onActivityResult to tell the folder-picker result apart from other results.
         */
        private const val REQUEST_PICK_FOLDER = 2001

        /**
         * Starts ActCamera for result with reqCode only when Tools.permissionGiven returns true;
         * reqCodeCameraPermission and the CAMERA array go to that check, and on false nothing is
         * launched here.
         */
        fun showCameraAct(act: Activity, reqCodeCameraPermission: Int, reqCode: Int){
            if (Tools.permissionGiven(act,
                                    Manifest.permission.CAMERA,
                                    reqCodeCameraPermission,
                                    arrayOf(Manifest.permission.CAMERA)
                ))
                act.startActivityForResult(
                    Intent(act, ActCamera::class.java),
                    reqCode
                )
        }



        /**
         * Wraps the single CAMERA permission into an array for Tools.checkDeniedPermissions.
         */
        fun checkCameraPermissions(act: Activity){
            Tools.checkDeniedPermissions(act, mutableListOf(Manifest.permission.CAMERA).toTypedArray())
        }
    }


}
