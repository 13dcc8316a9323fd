// Stand-in for the AliTed terminal SDK's serial-port interface (com.sytadex.sdk.api): the methods
// its SerialPortModule implements.
package com.sytadex.sdk.api;

import com.sytadex.sdk.entity.SdkResult;

public interface ISerialportApi {
    SdkResult open();

    SdkResult close();

    SdkResult clearBuffer();

    SdkResult<byte[]> read();

    SdkResult<Integer> write(byte[] data);
}
