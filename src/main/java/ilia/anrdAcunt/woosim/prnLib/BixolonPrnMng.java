package ilia.anrdAcunt.woosim.prnLib;

import android.content.Context;

/**
 * Bixolon (and other plain ESC/POS) printers: standard style commands, a 12-dot font, and no
 * code-table command, so text goes out in the table the printer is set to (the one
 * WCharMapperBixolonDef maps to).
 */
public class BixolonPrnMng extends WoosimPrnMng {

    public BixolonPrnMng(Context contx, String deviceAddr, IPrintToWoosim printCallback) {
        super(contx, deviceAddr, printCallback);
    }

    @Override
    protected int dotsPerChar() {
        return 12;
    }

    /** ESC E bold, ESC - underline, GS ! height multiple. */
    @Override
    protected byte[] textStyleCmd(boolean bold, boolean underline, int size) {
        return new byte[]{0x1B, 'E', (byte) (bold ? 1 : 0), 0x1B, '-', (byte) (underline ? 1 : 0),
                0x1D, '!', (byte) ((size - 1) & 0x07)};
    }

    @Override
    protected byte[] codeTableCmd() {
        return new byte[0];
    }
}
