// Stand-in for com.woosim.printer.WoosimImage of the Woosim printer SDK (a device library that no
// registry serves): builds image commands. Only the member the app calls is here.
package com.woosim.printer;

import java.io.ByteArrayOutputStream;

public class WoosimImage {

    /**
     * A box outline at x, y (page-mode dots) as a raster bit image (GS v 0) placed with
     * PM_setPosition. A height of 0 gives a horizontal line thickness dots thick, a width of 0 a
     * vertical one.
     */
    public static byte[] drawBox(int x, int y, int width, int height, int thickness) {
        int w = Math.max(width, thickness);
        int h = Math.max(height, thickness);
        int rowBytes = (w + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] pos = WoosimCmd.PM_setPosition(x, y);
        out.write(pos, 0, pos.length);
        out.write(0x1D);
        out.write('v');
        out.write('0');
        out.write(0);
        out.write(WoosimCmd.lo(rowBytes));
        out.write(WoosimCmd.hi(rowBytes));
        out.write(WoosimCmd.lo(h));
        out.write(WoosimCmd.hi(h));
        for (int j = 0; j < h; j++) {
            for (int b = 0; b < rowBytes; b++) {
                int bits = 0;
                for (int k = 0; k < 8; k++) {
                    int i = b * 8 + k;
                    boolean edge = i < w && (i < thickness || i >= w - thickness
                            || j < thickness || j >= h - thickness);
                    if (edge)
                        bits |= 0x80 >> k;
                }
                out.write(bits);
            }
        }
        return out.toByteArray();
    }
}
