/*
 * Prints the person transaction report 52 characters wide, reusing every layout step of
 * WoosimPrnPersonTran6Cm.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.widget.Adapter;

public class WoosimPrnPersonTran4In extends WoosimPrnPersonTran6Cm {
	private static final int CMaxPaperChars = 52;

	public WoosimPrnPersonTran4In(Context context, String personId,
			Adapter adap, boolean detail) throws Exception {
		super(context, personId, adap, detail, CMaxPaperChars);
	}

}
