// Stand-in for the AliTed terminal SDK's card-search interface (com.sytadex.sdk.api): the methods
// its CardReaderApiImpl implements.
package com.sytadex.sdk.api;

import com.sytadex.sdk.constant.CardType;
import com.sytadex.sdk.entity.CardReaderExtParams;
import com.sytadex.sdk.entity.SdkResult;

public interface ICardReaderApi {
    SdkResult searchCard(CardType[] cardTypes, int timeout, CardReaderExtParams params, CardReaderListener listener);

    SdkResult cancel();
}
