/*
 * Prints a person's transactions as three chained SDK jobs: a header for the person, rows read
 * from the adapter (detailed when mDetailTran is set), and a footer, after which the finalizer
 * runs. Each step's callback builds the next step when it fires.
 */
package ilia.anrdAcunt.export.pos_print;

import android.app.Activity;
import android.widget.Adapter;

import com.lanmedor.sdk.hybrid.api.DataCallback;
import com.lanmedor.sdk.hybrid.api.SDKManager;

import org.jalsadex.anrdlib.logical.Person;

public class POSPrintPersonTran extends POSPrint {


    private Person person;
    private Adapter adap;
    private boolean mDetailTran;
    /**
     * Person.createPerson runs after super(), so if it throws, the SDK has already been
     * initialized before the exception leaves this constructor.
     */
    public POSPrintPersonTran(Activity ctx, String personKey, Adapter adap, boolean mDetailTran, DataCallback finalizer) throws  Exception{
        super(ctx, finalizer);
        person = Person.createPerson(personKey);
        this.adap = adap;
        this.mDetailTran = mDetailTran;
    }

    @Override
    void doPrint() {
        SDKManager.print(ctx, new SZPrintPersonTranHeader(ctx, person), getPrintBody());
    }

    private DataCallback getPrintBody() {
        return new DataCallback() {
            @Override
            public void onDataInserted(Object... params) {
                SDKManager.print(ctx, new SZPrintPersonTranRows(adap, mDetailTran), getPrintFooter());
            }
        };
    }

    private DataCallback getPrintFooter() {
        return new DataCallback() {
            @Override
            public void onDataInserted(Object... params) {
                SDKManager.print(ctx, new SZPrintPersonTranFoot(), finalizer);
            }
        };
    }

}
