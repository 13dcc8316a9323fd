// Stand-in for the AliTed terminal SDK's card interface (com.sytadex.sdk.api): the methods its
// CardApiImpl implements.
package com.sytadex.sdk.api;

import com.sytadex.sdk.constant.ArithmeticType;
import com.sytadex.sdk.constant.ICCardSlot;
import com.sytadex.sdk.constant.KeyType;
import com.sytadex.sdk.constant.MifareKeyMode;
import com.sytadex.sdk.entity.RFCardInfo;
import com.sytadex.sdk.entity.SdkResult;

public interface ICardApi {
    SdkResult enableSlotSAM1(boolean enable);

    SdkResult<byte[]> iccCommand(ICCardSlot slot, byte[] apdu);

    SdkResult<Boolean> iccGetStatus(ICCardSlot slot);

    SdkResult iccPowerOff(ICCardSlot slot);

    SdkResult iccPowerOn(ICCardSlot slot);

    SdkResult iccReset(ICCardSlot slot);

    SdkResult m1AddValue(int block, int value);

    SdkResult m1Authorization(MifareKeyMode keyMode, int blockNo, byte[] key);

    SdkResult m1DeductValue(int blockNo, int value);

    SdkResult<byte[]> m1ReadBlock(int blockNo);

    SdkResult m1writeBlock(int blockNo, byte[] data);

    SdkResult magStripeCardClose();

    SdkResult magStripeCardOpen(byte secretKeyIndex, KeyType keyType, ArithmeticType arithType, SwiperListener listener);

    SdkResult<Boolean> piccCheckState();

    SdkResult piccCloseFieldStrength();

    SdkResult<byte[]> piccCommand(byte[] apdu);

    SdkResult<RFCardInfo> piccFindCard(byte patten);

    SdkResult piccOpenFieldStrength();

    SdkResult piccPowerOff();

    SdkResult piccPowerOn();
}
