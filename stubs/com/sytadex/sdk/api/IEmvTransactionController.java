// Stand-in for the AliTed terminal SDK's EMV transaction controller (com.sytadex.sdk.api): the
// methods its EmvControllerModule implements.
package com.sytadex.sdk.api;

import com.sytadex.sdk.constant.DialogAction;
import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.SdkResult;
import com.sytadex.sdk.entity.TransactionParameter;

public interface IEmvTransactionController {
    SdkResult start(TransactionParameter param);

    SdkResult cancelTransaction();

    SdkResult confirmMessage(DialogAction action);

    SdkResult receivedPan();

    SdkResult setApplicationSelection(int index);

    SdkResult setOnlineResponseData(SdkResultCode code, byte[] field55DataBytes);

    SdkResult waveCardSecondTime(boolean transactionSuccess);

    SdkResult<byte[]> getEmvData(int[] tags);
}
