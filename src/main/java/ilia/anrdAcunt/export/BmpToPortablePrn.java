/*
 * Sends a finished bitmap to a portable printer through WoosimPrnMng. The manager calls
 * printContent, which stores the manager and runs report generation. The header step prints the
 * bitmap, and doOnPostAction saves the device address when the print succeeded; the other hooks do
 * nothing.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.graphics.Bitmap;

import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.woosim.prnLib.IPrintToWoosim;
import ilia.anrdAcunt.woosim.prnLib.WoosimPrnMng;

public class BmpToPortablePrn extends RepGenerator implements IPrintToWoosim {
    private Bitmap bmp;
    /**
     * Stays null until printContent supplies it, so generation must not run before that.
     */
    protected WoosimPrnMng mPrnMng;

    public BmpToPortablePrn(Context context, Bitmap bmp) {
        super(context);
        this.bmp=bmp;
    }

    @Override
    protected void generateHeader() throws Exception {
        mPrnMng.printBitmap(bmp, 24);
    }

    @Override
    protected void generateBody() throws Exception {

    }

    @Override
    protected void generateFooter() throws Exception {

    }

    @Override
    protected void finalizeRepCration() throws Exception {

    }

    @Override
    protected void initializeRepCreation() throws Exception {

    }

    @Override
    protected void doOnPostAction() throws Exception {
        printEnded(mPrnMng);
    }
    //IPrintToWoosim:
    @Override
    public void printContent(WoosimPrnMng prnMng) {
        mPrnMng=prnMng;
        runRepGeneration();
    }

    @Override
    public void printEnded(WoosimPrnMng prnMng) {
        if (prnMng.printSucc())
            PrefMng.saveDeviceAddr(contx, prnMng.getDeviceAddr());
    }
}
