/*
 * Cash-document screen built on ActCashBase. It hides the date and person sections when the
 * apply-transaction extra is false, and fills the first two descriptions with the default cash
 * name and account number. It reads the third description from the description field, and flags
 * the holder report for refresh after lists change.
 */
package ilia.anrdAcunt.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import ilia.anrdAcunt.bank.CashDocValidator;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Bank;

public class ActCash extends ActCashBase {
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void arrangeUI() {
		super.arrangeUI();
		// The extra defaults to true, so both sections stay visible unless a caller passes false.
		if(!getIntent().getBooleanExtra("ITranConst.CApplyTran", true)){
			findViewById(R.id.layInDate).setVisibility(View.GONE);
			findViewById(R.id.layPersonName).setVisibility(View.GONE);
		}
	}

	@Override
	protected void fillBoxes(AccDoc accDoc) {
		super.fillBoxes(accDoc);
		((EditText) findViewById(R.id.edtDesc)).setText(accDoc.getDocDesc3());

	}

	@Override
	protected String getDesc1() {
		return Bank.getDefaultCash(this);
	}

	@Override
	protected String getDesc2() {
		return Bank.getDefaultCashAccNO(this);
	}

	@Override
	protected String getDocDesc3() {
		return ((EditText) findViewById(R.id.edtDesc)).getText().toString();
	}
	@Override
	public void notifyLists() {
		super.notifyLists();
		UIRefresher.setActHolderReport(true);
	}

	@Override
	protected void createValidator() {
		this.validator=new CashDocValidator();
	}

}
