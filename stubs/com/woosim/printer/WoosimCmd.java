// Stand-in for com.woosim.printer.WoosimCmd of the Woosim printer SDK (a device library that no
// registry serves): static builders of the printer's ESC/POS-style command bytes. Only the members
// the app calls are here. Positions and sizes are printer dots.
package com.woosim.printer;

public class WoosimCmd {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    /**
     * Bold (ESC E), underline (ESC -), reverse (GS B) and the character size (GS !): width and
     * height are multiples 1..8 of the normal size.
     */
    public static byte[] setTextStyle(boolean bold, boolean underline, boolean reverse, int width, int height) {
        int size = ((width - 1) & 0x07) << 4 | ((height - 1) & 0x07);
        return new byte[]{ESC, 'E', (byte) (bold ? 1 : 0),
                ESC, '-', (byte) (underline ? 1 : 0),
                GS, 'B', (byte) (reverse ? 1 : 0),
                GS, '!', (byte) size};
    }

    /**
     * Selects the character code table (ESC t) and the font (ESC M). mcu names the printer's
     * controller family; every family takes these same bytes here.
     */
    public static byte[] setCodeTable(int mcu, int table, int font) {
        return new byte[]{ESC, 't', (byte) table, ESC, 'M', (byte) font};
    }

    /** Enters page mode (ESC L). */
    public static byte[] setPageMode() {
        return new byte[]{ESC, 'L'};
    }

    /** Print area in page mode (ESC W): origin x, y and size width x height. */
    public static byte[] PM_setArea(int x, int y, int width, int height) {
        return new byte[]{ESC, 'W', lo(x), hi(x), lo(y), hi(y), lo(width), hi(width), lo(height), hi(height)};
    }

    /** Absolute position in page mode: horizontal (ESC $) then vertical (GS $). */
    public static byte[] PM_setPosition(int x, int y) {
        return new byte[]{ESC, '$', lo(x), hi(x), GS, '$', lo(y), hi(y)};
    }

    /** Prints the page-mode buffer and goes back to standard mode (FF). */
    public static byte[] PM_printStdMode() {
        return new byte[]{0x0C};
    }

    static byte lo(int v) {
        return (byte) (v & 0xFF);
    }

    static byte hi(int v) {
        return (byte) ((v >> 8) & 0xFF);
    }
}
