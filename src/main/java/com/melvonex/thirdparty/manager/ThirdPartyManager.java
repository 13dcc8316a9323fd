/*
 * Builds request intents for one app's services and for a sale activity, sends them, and routes
 * replies back to the calling Activity. Each request method makes a private ResultReceiver bound
 * to a Handler on the calling thread and sets the Activity as its listener. It packs the DTO as
 * Gson JSON, or the MIFARE arguments as extras, with a request code and a parcel-copied receiver
 * the remote side replies to. A reply's Bundle reaches the listener, and receiveResponse turns its
 * JSON back into a ThirdPartyDTO. The singleton holds no per-request state, so each call has its
 * own receiver.
 */
package com.melvonex.thirdparty.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Base64;

import com.melvonex.thirdparty.container.ThirdPartyDTO;
import com.melvonex.thirdparty.listener.ResultListener;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;

/**
 * Sends requests to services in com.melvonex.payapp. Methods ending in 2 use startForegroundService on
 * API 26 and up, while the others always use startService. Every method casts the Activity it is
 * given to ResultListener.
 */
public class ThirdPartyManager {
    /**
     * mifareAuth and mifareAuth2 forward keyType as given, without comparing it to these values.
     */
    public static final int KEY_TYPE_A = 0;
    public static final int KEY_TYPE_B = 1;

    /**
     * mifareOperate and mifareOperate2 forward oprType as given; nothing here checks it against
     * these values.
     */
    public static final int INCREMENT = 0;
    public static final int DECREMENT = 1;
    public static final int BACKUP = 2;

    /**
     * Each request method puts one of these in its RequestCode extra. The plain variant and the 2
     * variant of a request share the same code, so the code alone does not tell which service
     * action was used.
     */
    public static final int CODE_REQUEST_PRINT = 123;
    public static final int CODE_REQUEST_GET_LAST_TXN = 124;
    public static final int CODE_REQUEST_RE_PRINT_LAST_TXN = 125;
    public static final int CODE_REQUEST_GET_APP_STATUS = 126;

    /**
     * Also passed to startActivityForResult, so onActivityResult for a sale arrives with
     * requestCode 127.
     */
    public static final int CODE_REQUEST_TXN = 127;

    public static final int CODE_REQUEST_MIFARE_DETECT = 128;
    public static final int CODE_REQUEST_MIFARE_AUTH = 129;
    public static final int CODE_REQUEST_MIFARE_READ = 130;
    public static final int CODE_REQUEST_MIFARE_WRITE = 131;
    public static final int CODE_REQUEST_MIFARE_OPERATE = 132;
    /**
     * volatile, so a thread that sees a non-null instance outside the lock also sees a fully
     * constructed object.
     */
    private static volatile ThirdPartyManager instance;
    private static final Object lock = new Object();

    /**
     * The method is synchronized on the class and also takes lock. The null check is repeated
     * under lock, so only the first call constructs an instance. temp holds a single read of the
     * volatile field, which is then returned.
     */
    public static synchronized ThirdPartyManager getInstance() {
        ThirdPartyManager temp = instance;
        if (temp == null) {
            synchronized (lock) {
                temp = instance;
                if (temp == null) {
                    instance = temp = new ThirdPartyManager();
                }
            }
        }
        return temp;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ThirdPartyManager() {
    }

    /**
     * Must run on a thread with a Looper, because new Handler() binds to the calling thread's
     * Looper and throws otherwise; replies are then delivered on that thread. If mActivity does
     * not implement ResultListener, the cast throws ClassCastException before any intent is sent.
     */
    public void sendRequestPrint2(ThirdPartyDTO thirdPartyDTO, Activity mActivity) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());

        resultReceiver.setReceiver((ResultListener)mActivity);

        Intent intent = new Intent("com.melvonex.PrintService2");
        intent.setPackage("com.melvonex.payapp");
        // Gson writes each DTO field under its field name; a null DTO becomes the JSON text null.
        intent.putExtra("ThirdPartyRequest",(new Gson()).toJson(thirdPartyDTO));
        intent.putExtra("RequestCode", CODE_REQUEST_PRINT);
        // Sends the parcel copy rather than resultReceiver itself; replies sent to the copy are
        // forwarded to resultReceiver's onReceiveResult.
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));

        // VERSION_CODES.O is API 26. startForegroundService does not exist below that level, so
        // older devices take the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(intent);
        } else {
            mActivity.startService(intent);
        }
    }

    /**
     * Same flow as sendRequestPrint2, with a different action and request code 124.
     */
    public void sendRequestGetLastTxn2(ThirdPartyDTO thirdPartyDTO, Activity mActivity) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());

        resultReceiver.setReceiver((ResultListener)mActivity);

        Intent intent = new Intent("com.melvonex.LastTxnService2");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("ThirdPartyRequest",(new Gson()).toJson(thirdPartyDTO));
        intent.putExtra("RequestCode", CODE_REQUEST_GET_LAST_TXN);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(intent);
        } else {
            mActivity.startService(intent);
        }

    }

    /**
     * Same flow as sendRequestPrint2, with a different action and request code 125.
     */
    public void sendRequestRePrintLastTxn2(ThirdPartyDTO thirdPartyDTO, Activity mActivity) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());

        resultReceiver.setReceiver((ResultListener)mActivity);

        Intent intent = new Intent("com.melvonex.PrintLastTxnService2");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("ThirdPartyRequest",(new Gson()).toJson(thirdPartyDTO));
        intent.putExtra("RequestCode", CODE_REQUEST_RE_PRINT_LAST_TXN);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(intent);
        } else {
            mActivity.startService(intent);
        }
    }

    /**
     * Same flow as sendRequestPrint2, with a different action and request code 126.
     */
    public void sendRequestGetAppStatus2(ThirdPartyDTO thirdPartyDTO, Activity mActivity) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());
        resultReceiver.setReceiver((ResultListener)mActivity);
        Intent intent = new Intent("com.melvonex.AppStatusService2");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("ThirdPartyRequest",(new Gson()).toJson(thirdPartyDTO));
        intent.putExtra("RequestCode", CODE_REQUEST_GET_APP_STATUS);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(intent);
        } else {
            mActivity.startService(intent);
        }
    }

    /**
     * A requestTime of 0 returns at once: no intent is sent and the listener is never called, so a
     * caller waiting for a reply must not pass 0. Any other value, negative included, goes out as
     * the RequestTime extra. No DTO is attached here or in the other MIFARE methods.
     */
    public void mifareDetect2(Activity mActivity, int requestTime) {
        if(requestTime == 0)return;
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());
        resultReceiver.setReceiver((ResultListener)mActivity);
        Intent intent = new Intent("com.melvonex.MifareService2");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("RequestCode", CODE_REQUEST_MIFARE_DETECT);
        intent.putExtra("RequestTime", requestTime);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(intent);
        } else {
            mActivity.startService(intent);
        }
    }

    /**
     * keyType and sectorNo are not range-checked here. The password bytes go into the Password
     * extra as given.
     */
    public void mifareAuth2(Activity mActivity, int keyType, int sectorNo, byte[] password) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());
        resultReceiver.setReceiver((ResultListener)mActivity);
        Intent intent = new Intent("com.melvonex.MifareService2");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("RequestCode", CODE_REQUEST_MIFARE_AUTH);
        intent.putExtra("KeyType", keyType);
        intent.putExtra("SectorNo", sectorNo);
        intent.putExtra("Password", password);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(intent);
        } else {
            mActivity.startService(intent);
        }
    }

    /**
     * All four values are sent whatever oprType is; nothing here checks which of them apply to a
     * given operation.
     */
    public void mifareOperate2(Activity mActivity, int oprType, int blockNo, byte[] blockValue, int upBlockNo) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());
        resultReceiver.setReceiver((ResultListener)mActivity);
        Intent intent = new Intent("com.melvonex.MifareService2");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("RequestCode", CODE_REQUEST_MIFARE_OPERATE);
        intent.putExtra("OprType", oprType);
        intent.putExtra("BlockNo", blockNo);
        intent.putExtra("BlockValue", blockValue);
        intent.putExtra("UpBlockNo", upBlockNo);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(intent);
        } else {
            mActivity.startService(intent);
        }
    }

    /**
     * Sends only the block number; the block data comes back through the listener's Bundle.
     */
    public void mifareReadBlock2(Activity mActivity, int blockNo) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());
        resultReceiver.setReceiver((ResultListener)mActivity);
        Intent intent = new Intent("com.melvonex.MifareService2");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("RequestCode", CODE_REQUEST_MIFARE_READ);
        intent.putExtra("BlockNo", blockNo);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(intent);
        } else {
            mActivity.startService(intent);
        }
    }

    /**
     * blockValue is sent as given, with no check on its length.
     */
    public void mifareWriteBlock2(Activity mActivity, int blockNo, byte[] blockValue) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());
        resultReceiver.setReceiver((ResultListener)mActivity);
        Intent intent = new Intent("com.melvonex.MifareService2");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("RequestCode", CODE_REQUEST_MIFARE_WRITE);
        intent.putExtra("BlockNo", blockNo);
        intent.putExtra("BlockValue", blockValue);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(intent);
        } else {
            mActivity.startService(intent);
        }
    }

    /**
     * Same extras as sendRequestPrint2, but sent to a different action and always through
     * startService, whatever the API level.
     */
    public void sendRequestPrint(ThirdPartyDTO thirdPartyDTO, Activity mActivity) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());

        resultReceiver.setReceiver((ResultListener)mActivity);

        Intent intent = new Intent("com.melvonex.PrintService");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("ThirdPartyRequest",(new Gson()).toJson(thirdPartyDTO));
        intent.putExtra("RequestCode", CODE_REQUEST_PRINT);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));

        mActivity.startService(intent);
    }

    /**
     * Same extras as sendRequestGetLastTxn2, sent to a different action with startService only.
     */
    public void sendRequestGetLastTxn(ThirdPartyDTO thirdPartyDTO, Activity mActivity) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());

        resultReceiver.setReceiver((ResultListener)mActivity);

        Intent intent = new Intent("com.melvonex.LastTxnService");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("ThirdPartyRequest",(new Gson()).toJson(thirdPartyDTO));
        intent.putExtra("RequestCode", CODE_REQUEST_GET_LAST_TXN);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));

        mActivity.startService(intent);
    }

    /**
     * Same extras as sendRequestRePrintLastTxn2, sent to a different action with startService
     * only.
     */
    public void sendRequestRePrintLastTxn(ThirdPartyDTO thirdPartyDTO, Activity mActivity) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());

        resultReceiver.setReceiver((ResultListener)mActivity);

        Intent intent = new Intent("com.melvonex.PrintLastTxnService");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("ThirdPartyRequest",(new Gson()).toJson(thirdPartyDTO));
        intent.putExtra("RequestCode", CODE_REQUEST_RE_PRINT_LAST_TXN);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));

        mActivity.startService(intent);
    }

    /**
     * Same extras as sendRequestGetAppStatus2, sent to a different action with startService only.
     */
    public void sendRequestGetAppStatus(ThirdPartyDTO thirdPartyDTO, Activity mActivity) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());
        resultReceiver.setReceiver((ResultListener)mActivity);
        Intent intent = new Intent("com.melvonex.AppStatusService");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("ThirdPartyRequest",(new Gson()).toJson(thirdPartyDTO));
        intent.putExtra("RequestCode", CODE_REQUEST_GET_APP_STATUS);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));
        mActivity.startService(intent);
    }

    /**
     * Unlike the other methods, this starts an activity. The intent has an action but no package,
     * so the system resolves it to any activity that declares that action, and
     * startActivityForResult throws ActivityNotFoundException if none does. The receiver copy
     * still travels as an extra, as in the service methods.
     */
    public void sendRequestSale(ThirdPartyDTO thirdPartyDTO, Activity mActivity) {
        Intent intent = new Intent("com.melvonex.thp");
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());
        resultReceiver.setReceiver((ResultListener)mActivity);
        intent.putExtra("ThirdPartyRequest",(new Gson()).toJson(thirdPartyDTO));
        intent.putExtra("RequestCode", CODE_REQUEST_TXN);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));
        mActivity.startActivityForResult(intent, CODE_REQUEST_TXN);
    }

    /**
     * Reads the ThirdPartyResponse string and parses it with Gson. A missing key gives null and
     * Gson returns null for it. A null bundle throws NullPointerException, and malformed JSON
     * makes Gson throw JsonSyntaxException.
     */
    public ThirdPartyDTO receiveResponse(Bundle bundle) {
       return new Gson().fromJson(bundle.getString("ThirdPartyResponse"),ThirdPartyDTO.class);
    }

    /**
     * Same zero check and extras as mifareDetect2, sent to a different action with startService
     * only.
     */
    public void mifareDetect(Activity mActivity, int requestTime) {
        if(requestTime == 0)return;
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());
        resultReceiver.setReceiver((ResultListener)mActivity);
        Intent intent = new Intent("com.melvonex.MifareService");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("RequestCode", CODE_REQUEST_MIFARE_DETECT);
        intent.putExtra("RequestTime", requestTime);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));
        mActivity.startService(intent);
    }

    /**
     * Same extras as mifareAuth2, sent to a different action with startService only.
     */
    public void mifareAuth(Activity mActivity,int keyType, int sectorNo, byte[] password) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());
        resultReceiver.setReceiver((ResultListener)mActivity);
        Intent intent = new Intent("com.melvonex.MifareService");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("RequestCode", CODE_REQUEST_MIFARE_AUTH);
        intent.putExtra("KeyType", keyType);
        intent.putExtra("SectorNo", sectorNo);
        intent.putExtra("Password", password);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));
        mActivity.startService(intent);
    }

    /**
     * Same extras as mifareOperate2, sent to a different action with startService only.
     */
    public void mifareOperate(Activity mActivity,int oprType, int blockNo, byte[] blockValue, int upBlockNo) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());
        resultReceiver.setReceiver((ResultListener)mActivity);
        Intent intent = new Intent("com.melvonex.MifareService");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("RequestCode", CODE_REQUEST_MIFARE_OPERATE);
        intent.putExtra("OprType", oprType);
        intent.putExtra("BlockNo", blockNo);
        intent.putExtra("BlockValue", blockValue);
        intent.putExtra("UpBlockNo", upBlockNo);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));
        mActivity.startService(intent);
    }

    /**
     * Same extras as mifareReadBlock2, sent to a different action with startService only.
     */
    public void mifareReadBlock(Activity mActivity,int blockNo) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());
        resultReceiver.setReceiver((ResultListener)mActivity);
        Intent intent = new Intent("com.melvonex.MifareService");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("RequestCode", CODE_REQUEST_MIFARE_READ);
        intent.putExtra("BlockNo", blockNo);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));
        mActivity.startService(intent);
    }

    /**
     * Same extras as mifareWriteBlock2, sent to a different action with startService only.
     */
    public void mifareWriteBlock(Activity mActivity,int blockNo, byte[] blockValue) {
        AVAResultReceiver resultReceiver = new AVAResultReceiver(new Handler());
        resultReceiver.setReceiver((ResultListener)mActivity);
        Intent intent = new Intent("com.melvonex.MifareService");
        intent.setPackage("com.melvonex.payapp");
        intent.putExtra("RequestCode", CODE_REQUEST_MIFARE_WRITE);
        intent.putExtra("BlockNo", blockNo);
        intent.putExtra("BlockValue", blockValue);
        intent.putExtra("ResultReceiver", this.receiverForSending(resultReceiver));
        mActivity.startService(intent);
    }

    // Round-trips the receiver through a Parcel so a plain ResultReceiver is sent instead of the private subclass
    private ResultReceiver receiverForSending(ResultReceiver actualReceiver) {
        // Takes a Parcel from the platform pool; the recycle call below returns it once the copy
        // is built.
        Parcel parcel = Parcel.obtain();
        actualReceiver.writeToParcel(parcel, 0);
        // Rewinds to the start so that createFromParcel reads what writeToParcel just wrote;
        // without this, reading would begin at the end and find nothing.
        parcel.setDataPosition(0);
        // The new receiver wraps the binder that actualReceiver wrote, so its send calls reach
        // actualReceiver.onReceiveResult on actualReceiver's Handler.
        ResultReceiver receiverForSending = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return receiverForSending;
    }

    /**
     * Stays in this process and passes each reply's Bundle to the listener; only its parcel copy
     * leaves.
     */
    private class AVAResultReceiver extends ResultReceiver {
        /**
         * Null until setReceiver is called; each request method calls setReceiver right after
         * construction.
         */
        ResultListener mReceiver = null;

        public AVAResultReceiver(Handler handler)
        {
            super(handler);
        }

        public void setReceiver(ResultListener receiver)
        {
            mReceiver = receiver;
        }

        /**
         * Drops resultCode, so listeners see only the Bundle and any status must be carried inside
         * it. mReceiver is read once into a local, so the null check and the call use the same
         * value.
         */
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData)
        {
            ResultListener receiver = mReceiver;
            if (receiver != null) {
                receiver.onReceiveResult(resultData);
            }
        }
    }

    /**
     * Accepts either bare Base64 or a data URI, because it decodes only the text after the first
     * comma. For data:image/png;base64,AAAA the comma is at index 21, so decoding starts at 22.
     * With no comma, indexOf gives -1 and -1 + 1 = 0, so the whole string is decoded. Bad Base64
     * throws IllegalArgumentException, and a null base64Str throws NullPointerException.
     */
    public Bitmap convert(String base64Str) throws IllegalArgumentException
    {
        byte[] decodedBytes = Base64.decode(
                base64Str.substring(base64Str.indexOf(",")  + 1),
                Base64.DEFAULT
        );

        // Returns null when the decoded bytes are not an image format BitmapFactory can read.
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * Produces bare Base64 with no data URI prefix, so passing the result to convert(String)
     * decodes the whole string, since it contains no comma.
     */
    public String convert(Bitmap bitmap)
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] imageBytes = outputStream.toByteArray();
        // Base64.DEFAULT wraps the output into lines of 76 characters, so the returned text
        // contains line breaks.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

        return encodedImage;
    }
}
