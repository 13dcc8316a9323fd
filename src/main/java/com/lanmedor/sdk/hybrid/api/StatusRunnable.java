/*
 * Runs on the main thread after each printer notification and turns its return code plus the
 * current printer status into one outcome. It stores the status on PrinterUtil, measures time
 * since startTime, and sets printState to 2 so that the timeout runnable or a later notification
 * reports nothing more. Success goes to the success callback; failures go to the error callback,
 * normally a DialogCallback, as a message chosen by status.
 */
package com.lanmedor.sdk.hybrid.api;

import android.util.Log;

import java.util.Date;
import java.util.Locale;

class StatusRunnable implements Runnable {
    final PrinterListener2 printListener;
    final int resultCode;

    StatusRunnable(PrinterListener2 printListener2, int i) {
        this.printListener = printListener2;
        this.resultCode = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The status is read from the printer when this runs, not carried by the notification.
        this.printListener.printerUtil.status = this.printListener.printerUtil.printer.getStatus();
        long elapsed = new Date().getTime() - this.printListener.printerUtil.startTime;
        Log.d("PrinterUtil", "PRINTING TIME:" + elapsed);
        Log.d("PrinterUtil", "Printer Status: " + this.printListener.printerUtil.status);
        Log.d("PrinterUtil", "Printer Notify retCode: " + this.resultCode);
        // Success needs an unfinished job and either a non-negative code or an elapsed timeout,
        // e.g. code -3 at 9000 ms with timeoutMs 8000 still succeeds; when printState is already
        // 2, neither branch acts.
        if (this.printListener.printerUtil.printState != 2 && (this.resultCode >= 0 || (this.printListener.printerUtil.timeoutMs > 0 && elapsed >= this.printListener.printerUtil.timeoutMs))) {
            this.printListener.printerUtil.printState = 2;
            // The success callback may be null, while the error callback below is called without a
            // check.
            if (this.printListener.successCallback != null) {
                this.printListener.successCallback.onDataInserted(new Object[0]);
            }
        } else if (this.printListener.printerUtil.printState != 2) {
            this.printListener.printerUtil.printState = 2;
            // Each listed status has its own fixed message; 1, 2, 8 and every unlisted value share
            // one generic message carrying status and code.
            switch (this.printListener.printerUtil.status) {
                case 0:
                    this.printListener.errorCallback.onDataInserted("کاغذ پرینتر تمام شده است. لطفا رول جدید قرار داده و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                    return;
                case 1:
                case 2:
                case 8:
                default:
                    // Locale.ENGLISH formats both numbers with ASCII digits inside the message.
                    this.printListener.errorCallback.onDataInserted(String.format(Locale.ENGLISH, "خطا در هنگام پرینت (خطا %d، %d) \nلطفا جهت پرینت مجدد دکمه تایید را لمس نمایید.", Integer.valueOf(this.printListener.printerUtil.status), Integer.valueOf(this.resultCode)));
                    return;
                case 3:
                    this.printListener.errorCallback.onDataInserted("بخاطر حرارت بالای ایجاد شده امکان ادامه پرینت وجود ندارد\n لطفا کمی تامل نمایید و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                    return;
                case 4:
                    this.printListener.errorCallback.onDataInserted("ولتاژ مورد نیاز برای ادامه پرینت تامین نمی\u200cگردد.\n لطفا دستگاه را به شارژ اتصال و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                    return;
                case 5:
                    this.printListener.errorCallback.onDataInserted("کاغذ پرینتر مچاله شده است.\n لطفا رول کاغذ و درب پرینتر را چک نمایید و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                    return;
                case 6:
                    this.printListener.errorCallback.onDataInserted("امکان پرینت همزمان دو رسید وجود ندارد.\n لطفا تا اتمام پرینت رسید اول تامل نمایید سپس جهت پرینت رسید دوم دکمه تایید را لمس نمایید.");
                    return;
                case 7:
                    this.printListener.errorCallback.onDataInserted("بخاطر ولتاژ پایین پرینتر امکان لیفت هد ندارد. \n لطفا دستگاه را به شارژ اتصال و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                    return;
                case 9:
                    this.printListener.errorCallback.onDataInserted("دمای پرینتر پایین تر از حد مجاز آمده است. \n لطفا دستگاه را به محیط گرم تری منتقل نموده و جهت پرینت مجدد دکمه تایید را لمس نمایید.");
                    return;
            }
        }
    }
}
