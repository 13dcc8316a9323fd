/*
 * Person transaction printer that uses 30-character lines by default. Its protected constructor
 * lets BixolonPrnPersonTran3In and BixolonPrnPersonTran4In pass 36 and 52.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.widget.Adapter;

public class BixolonPrnPersonTran6Cm extends WoosimPrnPersonTran6Cm {
    private static final int CMaxPaperChars = 30;

    public BixolonPrnPersonTran6Cm(Context context, String personId, Adapter adap, boolean detailTran) throws Exception {
        super(context, personId, adap, detailTran, CMaxPaperChars);
    }

    protected BixolonPrnPersonTran6Cm(Context context, String personId, Adapter adap, boolean detailTran, int maxLineChars) throws Exception {
        super(context, personId, adap, detailTran, maxLineChars);
    }
}
