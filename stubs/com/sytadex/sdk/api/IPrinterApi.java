// Stand-in for the AliTed terminal SDK's printer interface (com.sytadex.sdk.api), missing from the
// SDK copy in src/main/java: the methods its PrinterApiModule implements.
package com.sytadex.sdk.api;

import com.sytadex.sdk.entity.PrintData;
import com.sytadex.sdk.entity.SdkResult;

public interface IPrinterApi {
    SdkResult initPrinter();

    SdkResult closePrinter();

    SdkResult getPrinterStatus();

    SdkResult setGrayLevel(int level);

    SdkResult paperFeed(int pixels, PrinterListener listener);

    SdkResult startPrint(PrintData data, PrinterListener listener);
}
