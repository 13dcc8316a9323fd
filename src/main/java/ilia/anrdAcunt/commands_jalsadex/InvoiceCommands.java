/*
 * Opens the invoice entry screen for a new document, with a type code given by the caller or one
 * chosen from a small index; ctx comes from DocCommands.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.app.Activity;
import android.content.Intent;

import ilia.anrdAcunt.ui.ActInvoice;
import ilia.anrdAcunt.ui.ActInvoicePre;

public class InvoiceCommands extends DocCommands {
	public InvoiceCommands(Activity ctx) {
		super(ctx);
	}

	/**
	 * Passes doc_type through unchanged, with "NEW" and literal "null" strings in the other three
	 * keys.
	 */
	public void showInvoice(String doc_type) {
		Intent i = new Intent(ctx, ActInvoice.class);
		i.putExtra("4", doc_type);
		i.putExtra("1", "NEW");
		i.putExtra("2", "null");
		i.putExtra("3", "null");
		ctx.startActivity(i);
	}

	/**
	 * Maps index 0 to 4 to a screen and type code, e.g. 3 gives ActInvoice with "18" and 4 gives
	 * ActInvoicePre with "19"; kala_id goes under key "2".
	 */
	public void showInvoice(int bill_type, String kala_id) {
		Intent i = null;
		switch (bill_type) {
		case 0:
			i = new Intent(ctx, ActInvoice.class);
			i.putExtra("4", "1");
			break;
		case 1:
			i = new Intent(ctx, ActInvoice.class);
			i.putExtra("4", "2");
			break;
		case 2:
			// sell return
			i = new Intent(ctx, ActInvoice.class);
			i.putExtra("4", "17");
			break;
		case 3:
			// buy return
			i = new Intent(ctx, ActInvoice.class);
			i.putExtra("4", "18");
			break;
		case 4:
			// pre invoice
			i = new Intent(ctx, ActInvoicePre.class);
			i.putExtra("4", "19");
			break;
		}
		i.putExtra("1", "NEW");
		i.putExtra("2", kala_id);
		i.putExtra("3", "null");
		ctx.startActivity(i);
	}
}
