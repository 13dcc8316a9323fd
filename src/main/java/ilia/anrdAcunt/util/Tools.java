/*
 * Static helpers shared by the app's screens: filling spinners, checking Bluetooth, showing a
 * custom toast, detecting sibling packages, handling runtime permissions, reading a device id,
 * preparing font files and opening the dialer. The permission helpers build on each other.
 * hasPermission feeds shouldAsk4Permission, which bluetoothPermissionsOK uses before requesting.
 * checkDeniedPermissions gathers the denied permissions and turns each into text through
 * readablePermission. isPermissionGranted passes a request result on to
 * manageRequestPermissionResult. Several methods read global settings from PrefMng, and many show
 * a message through MessDlg or Toast as a side effect of returning their boolean.
 */
package ilia.anrdAcunt.util;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.device.DeviceManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.export.FontMng;
import ilia.anrdAcunt.ui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StdTime;
import org.jalsadex.anrdlib.util.ToolsLib;

public class Tools extends ToolsLib {

    /**
     * Finds the spinner in the activity's content view and binds the array with the single-item
     * layout. The spinner is returned so the caller can attach listeners or set a selection.
     */
    public static Spinner fillSpinner(int id, String[] sTmp, Activity act){
        Spinner spn = act.findViewById(id);
        ArrayAdapter<String> arrAdp = new ArrayAdapter<String>(act, R.layout.spinner_one_item, sTmp);
        spn.setAdapter(arrAdp);
        return spn;
    }

    /**
     * Same as fillSpinner, but it uses the larger item layout.
     */
    public static Spinner fillSpinnerLarg(int id, String[] sTmp, Activity act){
        Spinner spn = act.findViewById(id);
        ArrayAdapter<String> arrAdp = new ArrayAdapter<String>(act, R.layout.spinner_one_item_larg, sTmp);
        spn.setAdapter(arrAdp);
        return spn;
    }

    /**
     * Variant for a spinner that lives inside an inflated view, where an activity lookup would not
     * find it; ctx is used only to build the adapter.
     */
    public static Spinner fillSpinner(int id, String[] sTmp, Context ctx, View v){
        Spinner spn = v.findViewById(id);
        ArrayAdapter<String> arrAdp = new ArrayAdapter<String>(ctx, R.layout.spinner_one_item, sTmp);
        spn.setAdapter(arrAdp);
        return spn;
    }

    /**
     * Returns true only when a Bluetooth adapter exists and is already enabled.
     */
    public static boolean isBlueToothOn(Context ctx){
        BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth support.
        if(bta == null){
            Toast.makeText(ctx,
                    ctx.getString(R.string.blueToothNotAvailable), Toast.LENGTH_LONG).show();
            return false;
        }
        // When Bluetooth is off, this starts the system enable request but still returns false
        // without waiting for the user's answer, so the caller has to check again later.
        if(!bta.isEnabled()){
            Toast.makeText(ctx,
                    ctx.getString(R.string.turnOnBlueTooth), Toast.LENGTH_LONG).show();
            Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ctx.startActivity(i);
            return false;
        }
        return true;
    }

    /**
     * Returns StdTime.getNow() only when backUpDate equals today's date string from DateFactory.
     * Any other value, including null (equals(null) is false), yields the fixed "235959".
     */
    public static String getTime(Context ctx, String backUpDate) {
        String ret = "235959";
        if (DateFactory.createDate(ctx).toString().equals(backUpDate))
            ret = StdTime.getNow();
        return ret;
    }

    /**
     * True only for a non-empty run of digits: "0123" gives true, while "", "-1" and "1.5" give
     * false. Character.isDigit also accepts non-ASCII Unicode digits.
     */
    public static boolean isNum(String s) {
        if (s.length() == 0) return false;
        char[] ch = s.toCharArray();
        for (char c : ch) {
            if (!Character.isDigit(c)) return false;
        }
        return true;
    }

    /**
     * The layout is inflated with no parent, and the toast sits bottom-centre, 30 pixels up.
     * duration is passed straight to Toast.setDuration, so it should be Toast.LENGTH_SHORT or
     * LENGTH_LONG.
     */
    public static void showToast(Context ctx, String mess, int duration){
        LayoutInflater inf = (LayoutInflater)
                ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inf.inflate(R.layout.cust_toast, null);
        TextView tv = (TextView) v.findViewById(R.id.txtMess);
        tv.setText(mess);
        Toast toast = new Toast(ctx);
        toast.setView(v);
        toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, 30);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * From API 33 the PackageInfoFlags overload of getPackageInfo is used; older levels use the
     * int-flag overload. The result is true only if the hard-coded demo package is installed with
     * version code 224 or higher; a missing package leaves it false.
     */
    public static boolean isNewDemoExists(Context ctx){
        boolean isNewDemo = false;
        PackageManager packageManager = ctx.getPackageManager();
        try{
            PackageInfo packageInfo =
                    (Build.VERSION.SDK_INT < 33 ? packageManager.getPackageInfo("ilia.anrdAcunt.uidemo",
                                    PackageManager.GET_ACTIVITIES):
                            packageManager.getPackageInfo("ilia.anrdAcunt.uidemo",
                                    PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES)));
            if(packageInfo.versionCode >= 224) isNewDemo = true;
        }catch (PackageManager.NameNotFoundException ex){
        }
        return isNewDemo;
    }

    /**
     * Uses the int-flag overload on every API level. A NameNotFoundException is the only outcome
     * that yields false.
     */
    public static boolean packageExists(Context ctx, String targetPackage) {
        PackageManager pm = ctx.getPackageManager();
        PackageInfo info;
        try {
            info = pm.getPackageInfo(targetPackage,
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        return info != null;
    }

    /**
     * If the main package is installed, this shows a dialog and returns true at once, before the
     * user taps anything. The launch happens later in the click listener, and any exception there
     * is swallowed, so the dialog simply closes.
     */
    public static boolean runMainApp(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        try{
            PackageInfo packageInfo = (Build.VERSION.SDK_INT < 33 ? pm.getPackageInfo("ilia.anrdAcunt.ui",
                    PackageManager.GET_ACTIVITIES) :
                    pm.getPackageInfo("ilia.anrdAcunt.ui",
                            PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES)));
            MessDlg.simpleMess(ctx, ctx.getString(R.string.strRunMainApp),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try{
                                Intent it = pm.getLaunchIntentForPackage("ilia.anrdAcunt.ui");
                                ctx.startActivity(it);
                            }catch (Exception ex){
                            }
                        }
                    });
            return true;
        }catch (PackageManager.NameNotFoundException e){
        }
        return false;
    }

    /**
     * On POS devices below Android 10, only the write-storage grant counts. Otherwise the result
     * is true when LocalPurchaseMng lists no required permissions. When it does list some, the
     * result comes from PrefMng's record of whether they were requested, not whether they were
     * granted.
     */
    public static boolean hasCriticalPermissions(Context ctx){
        boolean ret = true;
        if(PrefMng.isPOSDevice() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ret = (ContextCompat.checkSelfPermission(ctx,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED);
        }else {
            if (LocalPurchaseMng.getRequiredPermissions().length == 0)
                ret = true;
            else ret = PrefMng.isPermissionsRequested(ctx);
        }
        return ret;
    }

    public static boolean hasPermission(Context ctx, String perm){
        return (ContextCompat.checkSelfPermission(ctx, perm) ==
                PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Only the first result is checked, so other results of a multi-permission request are
     * ignored. An empty array, as from a cancelled request, counts as denied.
     */
    public static void manageRequestPermissionResult(Context ctx, int[] grantResults,
                                                     int idNotOk, int idOk){
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            MessDlg.simpleMess(ctx, ctx.getString(idOk));
        } else {
            MessDlg.simpleMess(ctx, ctx.getString(idNotOk));
        }
    }

    /**
     * A true return means the result belonged to this request and a message was shown, not that
     * the permission was granted.
     */
    public static boolean isPermissionGranted(Activity act, int requestCode,
                                              int permissionCode, int[] grantResult,
                                              int IdNotOk){
        if(requestCode == permissionCode) {
            manageRequestPermissionResult(act, grantResult, IdNotOk,
                    R.string.permission_granted);
            return true;
        }else return false;
    }

    /**
     * Only perm is checked, but the whole permissions array is requested. A false return means a
     * request was launched, and its answer arrives later in the activity's permission-result
     * callback.
     */
    public static boolean permissionGiven(Activity act, String perm,
                                          int requestCode, String[] permissions){
        if(ContextCompat.checkSelfPermission(act, perm)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, permissions, requestCode);
            return false;
        }else return true;
    }

    /**
     * Maps a permission name to a localized label and returns unknown names unchanged. One entry
     * is a non-platform string literal that maps to R.string.rp_inapp.
     */
    public static String readablePermission(Context ctx, String permission){
        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return ctx.getString(R.string.rpStorage);
        else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE))
            return ctx.getString(R.string.rpReadStorage);
        else if (permission.equals(Manifest.permission.CAMERA))
            return ctx.getString(R.string.rpCamera);
        else if (permission.equals(Manifest.permission.RECEIVE_BOOT_COMPLETED))
            return ctx.getString(R.string.rpBootCompleted);
        else if (permission.equals(Manifest.permission.RECEIVE_SMS))
            return ctx.getString(R.string.rp_receive_sms);
        else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION))
            return ctx.getString(R.string.rp_coase_location);
        else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION))
            return ctx.getString(R.string.rp_fine_location);
        else if (permission.equals(Manifest.permission.BLUETOOTH))
            return ctx.getString(R.string.rp_bluetooth);
        else if (permission.equals(Manifest.permission.BLUETOOTH_ADMIN))
            return ctx.getString(R.string.rp_bluetooth_admin);
        else if (permission.equals(Manifest.permission.READ_CONTACTS))
            return ctx.getString(R.string.rp_read_contacts);
        else if (permission.equals(Manifest.permission.ACCESS_NETWORK_STATE))
            return ctx.getString(R.string.rp_network_state);
        else if (permission.equals(Manifest.permission.INTERNET))
            return ctx.getString(R.string.rp_internet);
        else if (permission.equals("com.farsitel.bazaar.permission.PAY_THROUGH_BAZAAR"))
            return ctx.getString(R.string.rp_inapp);
        else if (permission.equals(Manifest.permission.POST_NOTIFICATIONS))
            return ctx.getString(R.string.rp_notif);
        else if (permission.equals(Manifest.permission.BLUETOOTH_SCAN))
            return ctx.getString(R.string.rp_bluetooth_scan);
        else if (permission.equals(Manifest.permission.BLUETOOTH_CONNECT))
            return ctx.getString(R.string.rp_bluetooth_connect);
        else if (permission.equals(Manifest.permission.BLUETOOTH_ADVERTISE))
            return ctx.getString(R.string.rp_bluetooth_advertise);
        else return permission;
    }

    /**
     * The valid range is 0 to 100 inclusive: 100 passes and 100.5 shows the error. NaN fails both
     * comparisons, so it is accepted.
     */
    public static boolean isPercentValid(Context ctx, double percent){
        if((percent > 100) || (percent < 0)) {
            MessDlg.simpleMess(ctx,
                    ctx.getString(R.string.strWrongPercent));
            return false;
        }else return true;
    }

    /**
     * POS types 3, 4 and 12 read the id from DeviceManager; all other types use the ANDROID_ID
     * secure setting.
     */
    public static String getDevId(Context context){
        if(PrefMng.getPOSType() == 3
                || PrefMng.getPOSType() == 4
                || PrefMng.getPOSType() == 12)
        {
            return new DeviceManager().getDeviceId();
        }else {
            return Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
    }

    public static void setupFonts(Context ctx){
        // mkdir creates only the last directory level, so the parent returned by DirectoryMng must
        // already exist.
        File f = new File(DirectoryMng.getFontDir("jalsadex"));
        if(!f.exists()) {
            f.mkdir();
            FontMng.copyFontsFromAssets(ctx);
        } else {
            File f2 = new File(FontMng.CArialBD);
            File f3 = new File(FontMng.CBNaz);
            File f4 = new File(FontMng.CBYekan);
            File f5 = new File(FontMng.CChineseHeader);
            File f6 = new File(FontMng.CChinese);
            // if any font is missing, remove all of them and copy them again
            if(!f2.exists() || !f3.exists() || !f4.exists() || !f5.exists() || !f6.exists()){
                f2.delete();
                f3.delete();
                f4.delete();
                f5.delete();
                f6.delete();
                FontMng.copyFontsFromAssets(ctx);
            }
        }
    }

    /**
     * ORs over every entry without stopping early. It is true if any permission is not granted,
     * and an empty array gives false.
     */
    public static boolean shouldAsk4Permission(Context context, String[] perms){
        boolean ret = false;
        for (String perm : perms){
            ret |= !hasPermission(context, perm);
        }
        return ret;
    }

    /**
     * Shows either the all-granted message or the denied header followed by one "\n* label" line
     * per denied permission.
     */
    public static void checkDeniedPermissions(Context context, String[] perms){
        List<String> deniedPerms = new ArrayList<>();
        for(String perm : perms){
            if(ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED){
                deniedPerms.add(perm);
            }
        }
        if(deniedPerms.isEmpty()) {
            MessDlg.simpleMess(context,
                    context.getString(R.string.all_permissions_given));
        }else {
            String permToShow = context.getString(R.string.denied_permissions);
            for(String denied : deniedPerms) {
                permToShow += "\n* " +
                        Tools.readablePermission(context, denied);
            }
            MessDlg.simpleMess(context, permToShow);
        }
    }

    public static boolean bluetoothPermissionsOK(Activity act, int reqCode){
        // These runtime Bluetooth permissions exist only from Android 12, which is above R. Older
        // versions return true without any request.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            final String[] PERMISSIONS_BLUETOOTH_11 = {
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE
            };
            if(shouldAsk4Permission(act, PERMISSIONS_BLUETOOTH_11)){
                ActivityCompat.requestPermissions(act, PERMISSIONS_BLUETOOTH_11, reqCode);
                return false;
            }
            else return true;
        }else return true;
    }

    /**
     * Only reports the denied Bluetooth permissions and requests none; below Android 12 it does
     * nothing.
     */
    public static void checkBluetoothPermissions(Context context){
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
            checkDeniedPermissions(context, new String[]{
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE
            });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but places no call, so it needs no
     * call permission.
     */
    public static void call(String tel, Context ctx){
        Intent call = new Intent(Intent.ACTION_DIAL);
        call.setData(Uri.parse("tel:" + tel));
        ctx.startActivity(call);
    }

}
