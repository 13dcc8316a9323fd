/*
 * Lets a host AppCompatActivity take a photo with the system camera app through
 * ActivityResultContracts.TakePicture, writing to captured.jpg under a storage directory exposed
 * through FileProvider. On success it asks for a folder, copies the image with
 * copyImageToPrivateStorage and gives the resulting URI string to ICamera2IF.showImage. The host
 * must forward its onActivityResult calls to afterFolderSelected, since the folder picker answers
 * there. Because the launcher is registered in a property initializer, this helper has to be built
 * before the host activity reaches STARTED, as AndroidX requires.
 */
package ilia.anrdAcunt.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import ilia.anrdAcunt.ui.ActDlgExpIncm
import ilia.anrdAcunt.ui.R
import java.io.File
import org.jalsadex.anrdlib.util.StrPross

class ActCamera2(private val act: AppCompatActivity,
                 private val imgViewer: ICamera2IF
) {
    /**
     * Computed once; launchCamera and copyTakenImageToSelectedDir each rebuild File(IMAGE_PATH,
     * "captured.jpg"), so both names must stay the same.
     */
    private val IMAGE_PATH: String           =  DirectoryMng.getStorageDir("jalsadex")
    private
    val launcher: ActivityResultLauncher<Uri>       =
        act.registerForActivityResult(ActivityResultContracts.TakePicture())
        { success ->
            if (success) {
                println("***Success***")
                ActDlgExpIncm.pickFolderForSaving(
                        REQUEST_PICK_FOLDER,
                        act.getString(R.string.str_pick_folder_camera),
                        act
                )
                    .also {
                        if(!it)
                            copyTakenImageToSelectedDir()
                    }
            } else {
                println("***Cancelled***")
            }
        }

    interface ICamera2IF{
        fun showImage(imgUri: String)
    }


    /**
     * FileProvider throws if IMAGE_PATH is not covered by the provider's configured paths; success
     * in the callback means the camera app reported writing to this URI.
     */
    fun launchCamera() {
        val file = File(IMAGE_PATH, "captured.jpg")
        val uri: Uri =
            FileProvider
                .getUriForFile(
                    act,
                    act.getString(R.string.file_provider_authority),
                    file
                )
        launcher.launch(uri)
    }//fun launchCamera() {


    private
    /**
     * On failure a dialog is shown and showImage is not called.
     */
    fun copyTakenImageToSelectedDir() {
        try{
            val file = File(IMAGE_PATH, "captured.jpg")
            val takenImgUri: Uri =
                ActDlgExpIncm.copyImageToPrivateStorage(act, Uri.fromFile(file))

            imgViewer.showImage(takenImgUri.toString())
        }
        catch (excp: Exception){
            excp.printStackTrace()
            MessDlgPrv.simpleMess(act, StrPross.readableErr(excp, act))
        }
    }


    /**
     * Returns true when it consumed the result, even if the tree was rejected or an error was
     * shown, and false so the host can handle other codes or a cancelled picker.
     */
    fun afterFolderSelected(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == REQUEST_PICK_FOLDER && resultCode == Activity.RESULT_OK) {

            try{
                val treeUri: Uri = data?.data!!
                if (!ActDlgExpIncm.isTreeAcceptable(act, treeUri))
                    return true

                // دادن دسترسی پرسیست به app برای کل فولدر انتخاب شده توسط کاربر
                val takeFlags: Int =
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

                act.contentResolver
                    .takePersistableUriPermission(treeUri, takeFlags)

                // پوشه و دامنه‌ی مجاز رو برای دفعات بعد ذخیره کن
                PrefMng.saveFolderTree(act, treeUri.toString())
                copyTakenImageToSelectedDir()
            }
            catch (excp: Exception){
                excp.printStackTrace()
                MessDlgPrv.simpleMess(act, StrPross.readableErr(excp, act))
            }
            return true
        }
        return false
    }


    /**
     * The launcher callback reads this only when it fires, so declaring it after launcher does not
     * leave it at 0 there.
     */
    private
    val REQUEST_PICK_FOLDER = 637258

}
