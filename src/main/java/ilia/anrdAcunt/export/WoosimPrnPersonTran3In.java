/*
 * Prints the person transaction report 36 characters wide, reusing every layout step of
 * WoosimPrnPersonTran6Cm.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.widget.Adapter;

public class WoosimPrnPersonTran3In extends WoosimPrnPersonTran6Cm {
	private static final int CMaxPaperChars = 36;

	public WoosimPrnPersonTran3In(Context context, String personId,
			Adapter adap, boolean detail) throws Exception {
		super(context, personId, adap, detail, CMaxPaperChars);
	}

}
