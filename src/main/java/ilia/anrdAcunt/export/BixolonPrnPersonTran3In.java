/*
 * Person transaction printer for 36-character lines, otherwise the same as
 * BixolonPrnPersonTran6Cm.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.widget.Adapter;

public class BixolonPrnPersonTran3In extends BixolonPrnPersonTran6Cm{
    private static final int CMaxPaperChars = 36;

    public BixolonPrnPersonTran3In(Context context, String personId, Adapter adap, boolean detailTran) throws Exception {
        super(context, personId, adap, detailTran, CMaxPaperChars);
    }
}
