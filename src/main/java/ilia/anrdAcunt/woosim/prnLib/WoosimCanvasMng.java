/*
 * Wraps Woosim library calls that return page-mode command bytes; each line is drawn as a box with
 * one dimension set to zero.
 */
package ilia.anrdAcunt.woosim.prnLib;

import com.woosim.printer.WoosimCmd;
import com.woosim.printer.WoosimImage;

public class WoosimCanvasMng {
    private int charWidth = 16;

    public byte[] horizontalLineCmd(int startX, int startY, int width, int thickness) {
        return WoosimImage.drawBox(startX, startY, width, 0, thickness);
    }

    public byte[] vertiacalLineCmd(int startX, int startY, int height, int thickness) {
        return WoosimImage.drawBox(startX, startY, 0, height, thickness);
    }

    public byte[] moveTo(int x, int y) {
        return WoosimCmd.PM_setPosition(x, y);
    }

    public byte[] setArea(int startX, int startY, int width, int height) {
        return WoosimCmd.PM_setArea(startX, startY, width, height);
    }

    /**
     * Assumes a fixed 16-dot width per character: ending at border 300, "abc" starts at 300 - 3 *
     * 16 = 252.
     */
    public int getRightAlignPos(String sentence, int rightBorder) {
        return rightBorder - sentence.length() * charWidth;

    }
}
