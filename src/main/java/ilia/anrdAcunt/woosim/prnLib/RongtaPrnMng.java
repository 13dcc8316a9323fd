package ilia.anrdAcunt.woosim.prnLib;

import android.content.Context;

/**
 * Rongta printers speak the same plain ESC/POS as Bixolon ones and keep their own default code
 * table, which WCharMapperRongtaDef maps to.
 */
public class RongtaPrnMng extends BixolonPrnMng {

    public RongtaPrnMng(Context contx, String deviceAddr, IPrintToWoosim printCallback) {
        super(contx, deviceAddr, printCallback);
    }
}
