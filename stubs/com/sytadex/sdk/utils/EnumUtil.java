// Stand-in for the AliTed terminal SDK's enum/number converters (com.sytadex.sdk.utils): what the
// card-reader and LED modules send to the service.
package com.sytadex.sdk.utils;

import com.sytadex.sdk.constant.CardType;
import com.sytadex.sdk.constant.LedColor;
import com.sytadex.sdk.constant.RFCardType;

public class EnumUtil {

    public static int[] castCardTypeToIntArray(CardType[] types) {
        int[] values = new int[types.length];
        for (int i = 0; i < types.length; i++)
            values[i] = types[i].getValue();
        return values;
    }

    public static int[] castLedColorArrayToIntArray(LedColor[] colors) {
        int[] values = new int[colors.length];
        for (int i = 0; i < colors.length; i++)
            values[i] = colors[i].getValue();
        return values;
    }

    /** An unknown value gives null. */
    public static RFCardType castIntToRFCardType(int value) {
        for (RFCardType type : RFCardType.values())
            if (type.getValue() == value)
                return type;
        return null;
    }
}
