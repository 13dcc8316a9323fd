/*
 * Creates or edits one bank or cash record, chosen by the CActState extra: CEdit loads the record
 * named by CBankID, and any other state takes the kind from CCashOrBank. The kind string "1" or
 * "2" indexes the title, label and visibility arrays in setVisTlt. Saving from the menu checks the
 * demo limit, the balance, duplicates and the default cash record, then inserts or updates through
 * Bank and raises the bank list's refresh flag before closing.
 */
package ilia.anrdAcunt.bank;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;
import ilia.anrdAcunt.util.HlpAppCompat;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.logical.IRecValidator;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.IListChanger;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StdTime;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.ThousandSep;

public class ActNewBank extends HlpAppCompat implements IListChanger,
	View.OnClickListener
{

    public static final String CActState = "actState";
    public static final String CBankID = "bankID";
    public static final String CCashOrBank = "CCashOrBank";
    /**
     * Default when no state extra is given; it matches neither CEdit nor CNew.
     */
    public static final int CUndef = 3;
    public static final int CEdit = 1;
    public static final int CNew = 2;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_act_new_bank);
	setTitle(R.string.bankInfo);
	showActionBar();

	EditText edt = (EditText) findViewById(R.id.edtInitBalance);
	// Adds thousand separators while typing; they are stripped again before parsing on save.
	ThousandSep thousandSep = new ThousandSep(edt);
	edt.addTextChangedListener(thousandSep);

	String cashOrBank = null;

	if (getIntent().getIntExtra(CActState, CUndef) == CEdit)
	{

	    String bankID = getIntent().getStringExtra(CBankID);

	    try
	    {
		Bank bank = Bank.createBank(bankID, null);

		cashOrBank = bank.getCashOrBank();

		fillBoxes(bank);

	    } catch (Exception e)
	    {
		MessDlg.simpleMess(this, StrPross.readableErr(e, this));
		// Returns before setVisTlt, so a failed load leaves the default title and all fields
		// visible.
		return;
	    }
	} else
	{
	    cashOrBank = getIntent().getStringExtra(CCashOrBank);
	}

	setVisTlt(Integer.parseInt(cashOrBank));
    }

    /**
     * cashOrBank picks index 1 for a bank, showing the account number fields, or 2 for cash,
     * hiding them; index 0 gives "-" and invisible fields.
     */
    private void setVisTlt(int cashOrBank)
    {
	String[] strTlt = { "-", getString(R.string.bankName),
		getString(R.string.cashName) };
	((TextView) findViewById(R.id.txtBankName)).setText(strTlt[cashOrBank]);

	strTlt = new String[] { "-", getString(R.string.bankInfo),
		getString(R.string.cashInfo) };
	setTitle(strTlt[cashOrBank]);

	int[] visVec = new int[] { View.INVISIBLE, View.VISIBLE, View.GONE };
	((TextView) findViewById(R.id.txtAccountNO))
		.setVisibility(visVec[cashOrBank]);
	((EditText) findViewById(R.id.edtAccountNO))
		.setVisibility(visVec[cashOrBank]);

    }

    private void fillBoxes(Bank bank)
    {
	((EditText) findViewById(R.id.edtBankName)).setText(bank.getBankName());
	((EditText) findViewById(R.id.edtAccountNO)).setText(bank.getAccountNO());

	EditText edt = (EditText) findViewById(R.id.edtInitBalance);

	edt.setText(StrPross.addSeparators(bank.getBalance()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.activity_act_new_bank, menu);
	return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

	if (item.getItemId() == R.id.storeBank)
	{

	    try
	    {

		// The demo limit check itself does whatever user notice is needed; here the save simply
		// stops.
		if (LocalPurchaseMng.isDemoLimitPassed(this))
		{
		    return true;
		}

		String bankName =
			((EditText) findViewById(R.id.edtBankName)).getText()
				.toString();
		String accountNO =
			((EditText) findViewById(R.id.edtAccountNO)).getText()
				.toString();

		EditText edtInitBalance =
			(EditText) findViewById(R.id.edtInitBalance);

		// An empty balance is rejected before parsing, since parsing an empty string would throw.
		if (edtInitBalance.getText().length() == 0)
		{
		    throw new ExceptionAnrdAcunt(getString(R.string.noInitBalance));
		}

		double initBalance =
			Double.parseDouble(ThousandSep.removeSeps(edtInitBalance
				.getText().toString()));

		String id = "";
		String cashOrBank = "";
		// Only CNew inserts with id "-1"; any other state, CUndef included, loads the record named
		// by CBankID.
		if (getIntent().getIntExtra(CActState, CUndef) == CNew)
		{
		    id = "-1";
		    cashOrBank = getIntent().getStringExtra(CCashOrBank);

		} else
		{
		    id = getIntent().getStringExtra(CBankID);

		    Bank bank = Bank.createBank(id, null);

		    cashOrBank = bank.getCashOrBank();

		    // The default cash record (kind "2" with the default cash name) cannot be changed
		    // here.
		    if (cashOrBank.equals("2")
			    && bank.getBankName().equals(
				    Bank.getDefaultCash(this)))
		    {
			throw new ExceptionAnrdAcunt(
				getString(R.string.strCantUpdateDefaultCash));
		    }
		}

		// id is passed with the name and account number so the duplicate check can treat the
		// record being edited apart from other records.
		if (Bank.isExist(bankName, accountNO, id))
		{
		    throw new ExceptionAnrdAcunt(getString(R.string.strBankExists));
		}

		IRecValidator recVal = null;

		// Cash records are checked with CashValidator; every other kind uses BankValidator.
		if (cashOrBank.equals("2"))
		{
		    recVal = new CashValidator();
		} else
		{
		    recVal = new BankValidator();
		}

		Bank bank;
		bank =
			new Bank(id, bankName, cashOrBank, accountNO,
				initBalance, initBalance, "0", recVal, "", "",
				"");

		if (getIntent().getIntExtra(CActState, CUndef) == CNew)
		{

		    // A new record is stored with today's date, the initial balance description and the
		    // current time.
		    bank.insertToDB(DateFactory.createDate(this).toString(),
			    getString(R.string.initBalanceDesc),
			    new CashDocValidator(), StdTime.getNow());
		} else
		{

		    bank.updateInfo(recVal, this);
		}

		// Raises the flag that makes the bank list reload when it resumes.
		notifyLists();

		this.finish();

		int msg = R.string.infoSaved;

		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

		return true;

	    } catch (Exception e)
	    {
		MessDlg.simpleMess(this, StrPross.readableErr(e, this));
	    }

	}

	return super.onOptionsItemSelected(item);
    }

    public void onClick(View v)
    {

    }

    public void notifyLists()
    {
	UIRefresher.setActBanksLst(true);
    }

}
