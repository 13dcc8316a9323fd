/*
 * Static helpers for an Android app: showing and hiding the soft keyboard, rounding, reading the
 * package version, copying files and streams, checking phone and email text, converting between
 * ASCII and Persian digits, and choosing site addresses. The file copies share one core, the
 * stream overload of copyfile. The path and Uri overloads only open and close streams around it,
 * and they report failures in a dialog when given an Activity. The address methods rely on the
 * flavor checks, and each flavor check tests the same lowercased literal, so their answers are
 * fixed by that literal.
 */
package org.jalsadex.anrdlib.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Locale;

import org.jalsadex.anrdlib.multiLang.LangMngLib;

/**
 * @class ToolsLib
 * <p>
 * ابزارهای متفرقه
 */
public class ToolsLib {
    /**
     * حذف کیبورد
     */
    public static void hideKeyBoard(Context context, EditText eText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The window token ties the request to the window that holds eText. Flag 0 asks for no
        // special hide behaviour.
        imm.hideSoftInputFromWindow(eText.getWindowToken(), 0);
    }

    /**
     * نمایش کیبورد
     */
    public static void showKeyBoard(Context context, EditText eText) {
        boolean succ = eText.requestFocus();
        // The keyboard is only requested when eText actually took focus, because showSoftInput
        // acts on the focused view.
        if (succ) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(eText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * نمایش کیبورد
     */
    public static void showKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling this while the keyboard is visible
        // hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * گرد کردن مقدار تا تعداد ارقام اعشاری داده شده
     */
    public static double round(double value, int places) {
        // new BigDecimal(double) keeps the double's exact binary value. HALF_UP then rounds ties
        // away from zero: round(2.5, 0) gives 3.0 and round(-2.5, 0) gives -3.0. Negative places
        // round left of the point, so round(1234, -2) gives 1200.0.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    /**
     * دریافت شماره نسخه‌ی فعلی از AndroidManifest
     */
    public static String getVersionName(Context context) {
        // "-" is what comes back when the package lookup throws.
        String versionName = "-";
        try {
            PackageInfo pInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception ignored) {
        }

        return versionName;
    }

    /**
     * کپی کردن یک فایل. اسخراج اطلاعات از URI و ایجاد فایل مبدأ و مقصد
     */
    public static boolean copyFile(final Uri sourceUri,
                                   final String filePath,
                                   final Context context) {
        // The nested finally blocks close the output first and then the input. Each is closed even
        // if the copy or the other close throws.
        try {
            File ofile = new File(filePath);
            InputStream in = context.getContentResolver()
                    .openInputStream(sourceUri);
            boolean succ;
            try {
                OutputStream out = new FileOutputStream(ofile);
                try {
                    succ = copyfile(in, out, context);
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return succ;

        } catch (FileNotFoundException ex) {
            // The dialog is posted through runOnUiThread, so this method can be called from a
            // worker thread. A plain Context gets no message, only the false result.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(
                        () -> MessDlg.simpleMess(context,
                                StrPross.readableErr(ex, context)));
            }
            return false;

        } catch (Exception ex) {
            // Any other failure, including one thrown by close, is reported the same way.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(
                        () -> MessDlg.simpleMess(context,
                                StrPross.readableErr(ex, context)));
            }
            return false;
        }
    }

    /**
     * کپی کردن یک فایل. اتخراج اطلاعات از مسیر فایل مبدأ و مسیر فایل مقصد
     */
    public static boolean copyfile(final String srFile,
                                   final String dtFile,
                                   final Context context) {
        try {
            File ifile = new File(srFile);
            File ofile = new File(dtFile);
            // Same open, copy and close sequence as the Uri overload, but the input is read from a
            // file path.
            InputStream in = new FileInputStream(ifile);
            boolean succ;
            try {
                OutputStream out = new FileOutputStream(ofile);
                try {
                    succ = copyfile(in, out, context);
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return succ;

        } catch (FileNotFoundException ex) {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(
                        () -> MessDlg.simpleMess(context,
                                StrPross.readableErr(ex, context)));
            }
            return false;

        } catch (Exception ex) {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(
                        () -> MessDlg.simpleMess(context,
                                StrPross.readableErr(ex, context)));
            }
            return false;
        }
    }

    /**
     * کپی کردن یک فایل به صورت استریم
     */
    public static boolean copyfile(final InputStream in,
                                   final OutputStream out,
                                   final Context context) {
        boolean succ = true;
        try {
            final byte[] buffer = new byte[2048];
            int read;
            // Copies in 2048-byte chunks until read returns -1 at end of stream; a read of 0 also
            // stops the loop. Neither stream is closed here, so callers own them. Any exception
            // turns into false without a message.
            while ((read = in.read(buffer)) > 0)
                out.write(buffer, 0, read);

        } catch (Exception ex) {
            succ = false;
        }

        return succ;
    }

    /**
     * کپی کردن یک فایل. دیافت یک InputStream و مسیر فایل مقصد
     */
    public static boolean copyfile(final InputStream in,
                                   final String dstFile,
                                   final Context context) {
        boolean succ = true;
        try {
            File ofile = new File(dstFile);
            // Only the output stream opened here is closed. The input stream stays open for the
            // caller to close.
            OutputStream out = new FileOutputStream(ofile);
            try {
                succ = copyfile(in, out, context);
            } finally {
                out.close();
            }

        } catch (Exception ex) {
            // Any failure, including a failing close, yields false without any message.
            succ = false;
        }

        return succ;
    }

    /**
     * بیرون کشیدن ده رقم آخر یک رشته
     */
    public static String getLastTenDidigt(final String str) {
        String tmp = "";
        // Builds the result from the end, so a string of ten or fewer characters comes back whole,
        // and "" gives "". Every character counts, not only digits: "+989121234567" gives
        // "9121234567".
        int inx = str.length() - 1;
        int count = 0;
        for (; (inx >= 0) && (count < 10); inx--, count++)
            tmp = str.charAt(inx) + tmp;

        return tmp;
    }

    /**
     * اعتبارسنجی شماره تلفن همراه. حداقل 6 و حداکثر 17 رقم به عنوان محدوده
     * صحیح در نظر گرفته شده است.
     */
    public static boolean isValidMobile(final String mobile) {
        boolean validM;
        // Java's \d matches only ASCII 0-9 here, so Persian digits need toEngNumbers first.
        // "+123456" passes, while "12345" (five digits) and "0912 123" (a space) fail.
        if (mobile.matches("^\\+?\\d{6,17}$"))
            validM = true;
        else
            validM = false;

        return validM;
    }

    /**
     * اعتبارسنجی ایمیل وارد شده
     */
    public static boolean isValidEmail(final String email) {
        boolean validE;
        if (email.matches("[^\\.@].*@[^\\.@].*\\.[^\\.@].*[^\\.@]"))
            validE = true;
        else
            validE = false;

        return validE;
    }

    /**
     * حذف یک نوتیفیکیشن خاص
     */
    public static void cancelNotification(Context ctx,
                                          String notifyTag,
                                          int notifyId) {
        String ns = Context.NOTIFICATION_SERVICE;
        final NotificationManager mNotificationManager =
                (NotificationManager) ctx.getSystemService(ns);
        // Both the tag and the id must match the ones used when the notification was posted.
        mNotificationManager.cancel(notifyTag, notifyId);
    }

    /**
     * تبدیل ارقام فارسی به انگلیسی
     */
    public static String toEngNumbers(final String strToConvert) {
        if (strToConvert == null)
            return null;

        final StringBuilder res = new StringBuilder();
        for (char c : strToConvert.toCharArray())
            if (c >= '\u06F0' && c <= '\u06F9') { // فارسی
                final char x = (char) (c - ('\u06F0' - '\u0030'));
                res.append(x);

            } else if (c >= '\u0660' && c <= '\u0669') { // عربی
                // Arabic-Indic digits are shifted down the same way, using the offset 0x630.
                final char x = (char) (c - ('\u0660' - '\u0030'));
                res.append(x);

            } else if (c == '\uFF0B') { // علامت جمع
                final char x = '\u002B';
                res.append(x);

            } else if (c == '\u2212') { // علامت منفی
                final char x = '\u002D';
                res.append(x);

            } else
                res.append(c);

        return res.toString();
    }

    /**
     * تبدیل ارقام انگلیسی به فارسی
     */
    public static String toFarsiNumbers(final String strToConvert) {
        if (strToConvert == null)
            return null;

        final StringBuilder res = new StringBuilder();
        for (char c : strToConvert.toCharArray())
            if (c >= '0' && c <= '9') {
                // The reverse shift: adding 0x6C0 moves '0' to '9' into the Persian digit range,
                // and Arabic-Indic digits move up by 0x90 into that same range.
                final char x = (char) (c + ('\u06F0' - '0'));
                res.append(x);

            } else if (c >= '\u0660' && c <= '\u0669') { // عربی
                final char x = (char) (c + ('\u06F0' - '\u0660'));
                res.append(x);

            } else
                res.append(c);

        return res.toString();
    }

    /**
     * معکوس کردن یک ارایه توسط الگوریتم سه دستوری
     */
    public static void reverseArray(float[] array) {
        // Swaps from both ends toward the middle, in place. Arrays of length 0 or 1 are left
        // unchanged, and the middle element of an odd-length array stays put.
        for (int i = 0, j = array.length - 1; i < j; i++, j--) {
            final float swp = array[i];
            array[i] = array[j];
            array[j] = swp;
        }
    }

    /**
     * System property that, when set, is the vendor's server address (e.g. "http://127.0.0.1:8080")
     * that getSiteRootURL and IMobServices.getPhpLib give instead of the addresses fixed below.
     */
    public static final String VENDOR_SERVER = "ilia.anrdAcunt.vendorServer";

    /**
     * انتخاب URL بر اساس نوع اپلیکیشن
     */
    public static String getSiteRootURL(final Context context) {
        String url;
        // The system property, when set, wins over every flavor check and gets a trailing '/'
        // appended. With the literal as written, isExpenseApp is false and isInternationalMarket
        // is true, so without the property the international accounting root is returned.
        if (System.getProperty(VENDOR_SERVER) != null)
            url = System.getProperty(VENDOR_SERVER) + "/";
        else if (isExpenseApp())
            if (isInternationalMarket())
                url = "https://expenses.intl-site.example/";
            else
                url = "https://expenses.local-site.example/fa/";
        else if (isInternationalMarket())
            url = "https://intl-site.example/";
        else
            url = "https://local-site.example/";

        return url;
    }

    /**
     * آدرس پایه سایت
     */
    public static String getSiteBaseURL(final Context context) {
        String baseURL;
        // Unlike getSiteRootURL, this method does not look at the VENDOR_SERVER property.
        if (ToolsLib.isExpenseApp())
            baseURL = getSiteBaseURLEXPAPP(context);
        else
            baseURL = getSiteBaseURLACCAPP(context);

        return baseURL;
    }

    private static String getSiteBaseURLEXPAPP(final Context context) {
        String baseURL;
        if (!ToolsLib.isInternationalMarket())
            baseURL = "https://expenses.local-site.example/fa/";
        else {
            // "SYS_DEF" from LangMngLib is replaced by the device's default language. Only "ar"
            // gets a language path segment; every other language uses the bare address.
            String lang = LangMngLib.getAppLang(context);
            if (lang.equals("SYS_DEF"))
                lang = Locale.getDefault().getLanguage();
            if (lang.equals("ar"))
                baseURL = "https://expenses.intl-site.example/" + lang + "/";
            else
                baseURL = "https://expenses.intl-site.example/";
        }

        return baseURL;
    }

    private static String getSiteBaseURLACCAPP(final Context context) {
        String baseURL;
        if (!ToolsLib.isInternationalMarket())
            baseURL = "https://local-site.example/";
        else {
            // Same language rule as getSiteBaseURLEXPAPP, applied to the accounting addresses.
            String lang = LangMngLib.getAppLang(context);
            if (lang.equals("SYS_DEF"))
                lang = Locale.getDefault().getLanguage();
            if (lang.equals("ar"))
                baseURL = "https://intl-site.example/" + lang + "/";
            else
                baseURL = "https://intl-site.example/";
        }

        return baseURL;
    }

    /**
     * آیا نسخه اکانتینگ است؟
     */
    public static boolean isAccountingApp() {
        // Every flavor check lowercases the same literal, giving "accountingmerchant", and tests
        // it for some text. Here the prefix "accounting" matches, so this returns true.
        String comValue = "accountingMerchant".toLowerCase();
        boolean result = comValue.startsWith("accounting");
        return result;
    }

    /**
     * آیا نسخه هزینه یار است؟
     */
    public static boolean isExpenseApp() {
        String comValue = "accountingMerchant".toLowerCase();
        // "expense" is not a prefix of that text, so this returns false, which steers the address
        // methods to their accounting branches.
        boolean result = comValue.startsWith("expense");
        return result;
    }

    /**
     * آیا برای بازار بین المللی ارایه شده است؟
     */
    public static boolean isInternationalMarket() {
        // True with the literal as written, because isMerchantFlavor matches "merchant".
        return isGoogleFlavor() || isMerchantFlavor();
    }

    /**
     * آیا نسخه گوگل است؟
     */
    private static boolean isGoogleFlavor() {
        String comValue = "accountingMerchant".toLowerCase();
        // "google" does not occur in the lowercased text, so this is false. The same holds for
        // "jalsadex", "mainver", "myket" and "demo" in the checks below.
        boolean result = comValue.contains("google");
        return result;
    }

    /**
     * آیا نسخه کسبه است؟
     */
    public static boolean isJalsadexFlavor() {
        String comValue = "accountingMerchant".toLowerCase();
        boolean result = comValue.contains("jalsadex");
        return result;
    }

    /**
     * آیا روش پرداخت مای پی؟
     */
    public static boolean isMyPayMethod() {
        // Also true as written, through isMerchantFlavor.
        return isJalsadexFlavor() || isMerchantFlavor();
    }

    /**
     * آیا نسخه مرچنت است؟
     */
    public static boolean isMerchantFlavor() {
        String comValue = "accountingMerchant".toLowerCase();
        boolean result = comValue.contains("merchant");
        return result;
    }

    /**
     * آیا نسخه بازار است؟
     */
    public static boolean isBazaarFlavor() {
        String comValue = "accountingMerchant".toLowerCase();
        boolean result = comValue.contains("mainver");
        return result;
    }

    /**
     * آیا نسخه مایکت است
     */
    public static boolean isMyketFlavor() {
        String comValue = "accountingMerchant".toLowerCase();
        boolean result = comValue.contains("myket");
        return result;
    }

    /**
     * آیا نسخه دمو است
     */
    public static boolean isDemoFlavor() {
        String comValue = "accountingMerchant".toLowerCase();
        boolean result = comValue.contains("demo");
        return result;
    }
}
