/*
 * Posts a reminder notification once a day at most, when the timestamp stored by
 * PrefMng.getExpenseInserted is not from today. scheduleWork enqueues a unique periodic request
 * whose first run falls at the next 20:00 local time. On each run, doWork compares that timestamp
 * with now by calendar day. If the days differ, addNotif builds and posts a notification that
 * opens MainActivity.
 */
package ilia.anrdAcunt.checknotify

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import ilia.anrdAcunt.ui.MainActivity
import ilia.anrdAcunt.ui.R
import ilia.anrdAcunt.util.PrefMng

import java.util.Calendar
import java.util.concurrent.TimeUnit

class WorkerExpense(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    /**
     * Always returns success, whether or not a notification was posted, so WorkManager never
     * retries a run.
     */
    override fun doWork(): Result {

        println("*************************************I am working...")
        val lastChkExpense = PrefMng.getExpenseInserted(applicationContext)
        val lastChkExpenseCal = Calendar.getInstance()
        lastChkExpenseCal.timeInMillis = lastChkExpense


        val nowCal = Calendar.getInstance()
        nowCal.timeInMillis = System.currentTimeMillis()

        // Example: a timestamp from 23:59 yesterday and a run at 20:00 today differ in
        // DAY_OF_MONTH, so the reminder is posted. A timestamp from 08:00 today matches, so
        // nothing is posted.
        if (!isSameDay(lastChkExpenseCal, nowCal)) {
            println("**************************NOT the same...")
            addNotif()
        }


        return Result.success()
    }


    private fun addNotif() {
        val dstIntent = Intent(applicationContext, MainActivity::class.java)

        // This channel id must be the same as the id given to NotificationChannel below; on API
        // 26+ a notification is shown only on a channel that exists.
        val notifBuilder = NotificationCompat.Builder(applicationContext, "EXPENSE_NOT_CHANNEL")
        notifBuilder.setSmallIcon(R.drawable.receipt192)
        notifBuilder.setContentTitle(applicationContext.getString(R.string.expense_reminder))
        notifBuilder.setContentText(applicationContext.getString(R.string.expense_reminder_desc))
        notifBuilder.priority = NotificationCompat.PRIORITY_MAX
        notifBuilder.setGroup("GROUP_EXPENSE_NOT")
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same request code.
        // FLAG_IMMUTABLE is needed for PendingIntents on recent Android versions.
        notifBuilder.setContentIntent(
                PendingIntent.getActivity(applicationContext, 200109, dstIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
        notifBuilder.setAutoCancel(true)
        val notificationMng = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. The channel is created on every run before notify, so
        // it is always there when the notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val notifChannel = NotificationChannel("EXPENSE_NOT_CHANNEL", applicationContext.getString(R.string.not_channel_expense), NotificationManager.IMPORTANCE_HIGH)
            notifChannel.enableLights(true)
            notifChannel.lightColor = Color.RED
            notifChannel.enableVibration(true)
            notifChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT)

            notificationMng.createNotificationChannel(notifChannel)
        }
        // From API 33, posting needs the POST_NOTIFICATIONS runtime grant, and without it the
        // reminder is skipped. Both branches use the same id, so a new reminder replaces one that
        // is still shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            notificationMng.notify(200109, notifBuilder.build())
        } else if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
            notificationMng.notify(200109, notifBuilder.build())
        }
    }

    /**
     * Compares year, month and day in the default time zone, so the time of day plays no part.
     */
    private fun isSameDay(day1 : Calendar, day2 : Calendar) : Boolean = (day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR)
            && day1.get(Calendar.MONTH) == day2.get(Calendar.MONTH)
            && day1.get(Calendar.DAY_OF_MONTH) == day2.get(Calendar.DAY_OF_MONTH))


    companion object {
        fun scheduleWork(context: Context) {

            val nowTimeStamp = System.currentTimeMillis()

            val todayNotificationTime = Calendar.getInstance()
            todayNotificationTime.set(Calendar.HOUR_OF_DAY, 20)
            todayNotificationTime.set(Calendar.MINUTE, 0)
            todayNotificationTime.set(Calendar.SECOND, 0)
            todayNotificationTime.set(Calendar.MILLISECOND, 0)
            // Example: scheduling at 09:00 gives an 11-hour delay. Scheduling at 21:30 gives minus
            // 1.5 hours, which becomes 22.5 hours below, so the first run is tomorrow at 20:00.
            var initDelay = todayNotificationTime.timeInMillis - nowTimeStamp


            if (initDelay < 0) {
                val oneDayInMillis = TimeUnit.DAYS.toMillis(1)
                initDelay += oneDayInMillis
            }

            val myWorkRequest =
                    PeriodicWorkRequest.Builder(WorkerExpense::class.java, 1, TimeUnit.DAYS)
                            .setInitialDelay(initDelay, TimeUnit.MILLISECONDS)
                            .build()
            // The unique name keeps just one periodic request. With UPDATE, calling this again
            // updates the existing work instead of adding another.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("EXPENSE_CHECKER_WORKER", ExistingPeriodicWorkPolicy.UPDATE, myWorkRequest)
        }
    }

}
