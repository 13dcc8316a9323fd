// Stand-in for the AliTed terminal SDK's entry point (com.sytadex.sdk.SdkManager). The copy in
// src/main/java needs the SDK's whole service, card, EMV and PED side, which is not here, so it
// stays out of the build; this one holds only the printer part the app calls: init reports success
// and the printer prints each job (a copy of each bitmap is kept in printed) and reports it printed.
package com.sytadex.sdk;

import android.content.Context;
import android.graphics.Bitmap;

import com.sytadex.sdk.api.IPrinterApi;
import com.sytadex.sdk.api.PrinterListener;
import com.sytadex.sdk.api.SdkListener;
import com.sytadex.sdk.entity.PrintData;
import com.sytadex.sdk.entity.SdkResult;

import java.util.ArrayList;
import java.util.List;

public class SdkManager {
    private static final SdkManager instance = new SdkManager();
    public static final List<Bitmap> printed = new ArrayList<>();

    private final IPrinterApi printer = new IPrinterApi() {
        @Override
        public SdkResult initPrinter() {
            return SdkResult.success();
        }

        @Override
        public SdkResult startPrint(PrintData data, PrinterListener listener) {
            for (Bitmap bitmap : data.getBitmaps())
                printed.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
            listener.onComplete();
            return SdkResult.success();
        }

        @Override
        public SdkResult closePrinter() {
            return SdkResult.success();
        }
    };

    public static SdkManager getInstance() {
        return instance;
    }

    public void init(Context context, SdkListener listener) {
        listener.onResult(SdkResult.success());
    }

    public IPrinterApi getPrinterManager() {
        return printer;
    }
}
