// Stand-in for the AliTed terminal SDK's EMV transaction callback (com.sytadex.sdk.api): the
// events EmvApiImpl passes on, each with the controller that continues the transaction.
package com.sytadex.sdk.api;

import com.sytadex.sdk.constant.SdkResultCode;

public interface EmvTransactionListener {
    void onOnlineProcess(IEmvTransactionController controller, byte[] pin);

    void onRFOnlineProcess(IEmvTransactionController controller, byte[] pin);

    void onSelectApplication(IEmvTransactionController controller, String[] names);

    void onGetPan(IEmvTransactionController controller, String pan);

    void onShowMessage(IEmvTransactionController controller, String title, String content, boolean needConfirm);

    void onWaveCardSecondTime(IEmvTransactionController controller);

    void onCompleteSimpleProcess(IEmvTransactionController controller);

    void onAccept(IEmvTransactionController controller);

    void onError(IEmvTransactionController controller, SdkResultCode code);

    void onFinish(IEmvTransactionController controller);
}
