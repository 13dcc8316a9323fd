/*
 * Person transaction printer for 52-character lines, otherwise the same as
 * BixolonPrnPersonTran6Cm.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.widget.Adapter;

public class BixolonPrnPersonTran4In extends BixolonPrnPersonTran6Cm {
    private static final int CMaxPaperChars = 52;

    public BixolonPrnPersonTran4In(Context context, String personId, Adapter adap, boolean detailTran) throws Exception {
        super(context, personId, adap, detailTran, CMaxPaperChars);
    }
}
