// Stand-in for the AliTed terminal SDK's log sink (com.sytadex.sdk.api), as SdkLog implements it.
package com.sytadex.sdk.api;

public interface IDeviceLog {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
