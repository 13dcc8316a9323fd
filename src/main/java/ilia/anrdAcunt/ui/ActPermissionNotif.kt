/*
 * Asks for the notification permission on Android 13 and up through a small explanatory screen.
 * showActivity opens it automatically only after the stored run count reaches 3 and only while the
 * shown flag is unset. showActivityAnyWay opens it on demand whenever the permission is missing.
 * On the screen, Save triggers the system request, and onRequestPermissionsResult closes it on
 * grant or shows an error otherwise; Cancel explains where to grant it later and closes when that
 * message is dismissed.
 */
package ilia.anrdAcunt.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import ilia.anrdAcunt.ui.databinding.ActivityActNotifPermissionBinding
import ilia.anrdAcunt.util.HlpDlgAct
import ilia.anrdAcunt.util.MessDlgPrv
import ilia.anrdAcunt.util.PrefMng

class ActPermissionNotif : HlpDlgAct() {
    private lateinit var binding: ActivityActNotifPermissionBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityActNotifPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnCancel.setOnClickListener {
            MessDlgPrv.simpleMess(this,
                getString(R.string.str_give_permission_pref)
            ) { _: DialogInterface?, _: Int -> finish() }
        }

        binding.btnSave.setOnClickListener {
            ActivityCompat.requestPermissions(
                this@ActPermissionNotif, arrayOf(
                    Manifest.permission.POST_NOTIFICATIONS
                ), REQ_PERMISSION
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == REQ_PERMISSION) {
            // An empty result array, which Android returns when the request is interrupted, falls
            // through to the error message just like a denial.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    finish()
                    return
                }
            }
            MessDlgPrv.simpleMess(this, getString(R.string.str_notif_permission_error))
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        private const val REQ_PERMISSION = 1000
        fun showActivity(context: Context) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions need
            // no prompt.
            if (Build.VERSION.SDK_INT < 33)    //api < 33
                return

            // While the run count is below 3, the call only calls PrefMng.incAppExecuted and
            // returns, so the early launches never show the screen.
            if (PrefMng.getAppExecuted(context)
                 < 3L
            ) {
                PrefMng.incAppExecuted(context)
                return
            }

            if (PrefMng.isNotifPermissionActShown(context)) return

            // The flag is saved before the permission check, so once past the count gate it is set
            // even when the permission was already granted and nothing is shown.
            PrefMng.saveNotifPermissionActShown(context, true)

            val notificationPermission: Int = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
            if (notificationPermission == PackageManager.PERMISSION_GRANTED) return

            val intent = Intent(context, ActPermissionNotif::class.java)
            context.startActivity(intent)
        }

        fun showActivityAnyWay(context: Context) {
            if (Build.VERSION.SDK_INT < 33)    //api < 33
                return

            val notificationPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
            if (notificationPermission != PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(context, ActPermissionNotif::class.java)
                context.startActivity(intent)
            } else MessDlgPrv.simpleMess(context, context.getString(R.string.permission_granted_already))
        }
    }
}
