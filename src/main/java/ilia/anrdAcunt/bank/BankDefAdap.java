/*
 * Adapts a cursor over the bank definitions to list rows. newView inflates the row layout, and
 * bindView fills it by the column indexes in BankDefinitions. The logo comes from BankLogos by the
 * definition id.
 */
package ilia.anrdAcunt.bank;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import ilia.anrdAcunt.ui.databinding.ItemBankDefBinding;

import org.jalsadex.anrdlib.logical.BankDefinitions;

/**
 * Rows of the bankDefinitions table: the bank's logo and name.
 */
public class BankDefAdap extends CursorAdapter {
	private final BankLogos bnkLogos = new BankLogos();

	public BankDefAdap(Context ctx, Cursor c) {
		// false turns off automatic requery, so the caller must supply a new cursor for changes to
		// show.
		super(ctx, c, false);
	}

	@Override
	public View newView(Context ctx, Cursor c, ViewGroup parent) {
		return ItemBankDefBinding.inflate(LayoutInflater.from(ctx), parent, false).getRoot();
	}

	@Override
	public void bindView(View v, Context ctx, Cursor c) {
		ItemBankDefBinding row = ItemBankDefBinding.bind(v);
		// Columns are read by fixed index, so the query must return them at exactly those
		// positions.
		row.imgLogo.setImageResource(bnkLogos.get(c.getInt(BankDefinitions.CCOLIXBANKDEFID)));
		row.txtBankName.setText(c.getString(BankDefinitions.CCOLIXBANKNAME));
	}
}
