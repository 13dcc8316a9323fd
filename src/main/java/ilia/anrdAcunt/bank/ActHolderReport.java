/*
 * Shows the dated cash and bank rows of one holder (the default bank) with a running balance, and
 * lets the user widen the date range, search, edit, delete or export the list to PDF. Loading
 * always goes through refreshInfo, which rereads the holder and starts FetchData. FetchData builds
 * the query with getWhereClause, fetches the rows with getCursor and calcSum, then installs a
 * TotalSumAdap. The search box filters through the adapter's FilterQueryProvider, which rebuilds
 * the same query from the box text. The sum array is shared by calcSum, the adapter, the filter
 * and the saved instance state.
 */
package ilia.anrdAcunt.bank;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import ilia.anrdAcunt.commands_jalsadex.BankReportCmd;
import ilia.anrdAcunt.commands_jalsadex.IntentFactory;
import ilia.anrdAcunt.export.PDFCreator;
import ilia.anrdAcunt.export.PDFCreatorCashRepA4;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;
import ilia.anrdAcunt.util.DelEdtMng;
import ilia.anrdAcunt.util.HlpListActivity;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.Tools;
import ilia.anrdAcunt.util.TotalSumAdap;

import java.util.ArrayList;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.AccDocFactory;
import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.logical.CashReport;
import org.jalsadex.anrdlib.logical.TransferDoc;
import org.jalsadex.anrdlib.util.ChoiceAdapter;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.IRefreshable;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class ActHolderReport extends HlpListActivity implements
	IFeedback, IRefreshable
{

    public static final String CHolderId = "ActHolderReport.CHolderId";
    public static final String CHolderName = "ActHolderReport.CHolderName";
    public static final String CDate1 = "ActHolderReport.CDate1";
    public static final String CDate2 = "ActHolderReport.CDate2";
    /**
     * Request code given to the date range dialog and passed back to datesSelected.
     */
    private static final int CSelD = 1;
    private static final String CArrSum = "ActHolderReport.CArrSum";
    protected String holderName;
    private SimpleCursorAdapter adap;
    private String holderAccNO;
    private int holderId;

    /**
     * Running balance for each cursor row, indexed like the cursor; filled by calcSum only while
     * the search box is empty.
     */
    private double[] sum;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);

	// Clears any pending refresh request, because FetchData below loads the list anyway; onResume
	// only reloads when another screen sets this flag again.
	UIRefresher.setActHolderReport(false);

	setContentView(R.layout.activity_act_holder_report);
	setTitle(R.string.title_activity_act_holder_report);
	showActionBar();

	if (savedInstanceState != null)
	{
	    // Restores the balances saved in onSaveInstanceState; calcSum only replaces them when the
	    // search box is empty.
	    sum = savedInstanceState.getDoubleArray(CArrSum);
	}

	ListView listView = (ListView) findViewById(android.R.id.list);
	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    @Override
	    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
		    long id)
	    {

		// A row with id -1 cannot be edited; clicking it moves the start date 30 days back and
		// reloads. For example, a range from day 100 becomes one from day 70.
		if (id == -1)
		{
		    try
		    {
			DateMng date = DateFactory
				.createDate(getIntent().getStringExtra(CDate1),
					ActHolderReport.this);
			date.subDays(30);
			getIntent().putExtra(CDate1, date.toString());
			refreshInfo();

			Toast.makeText(
				ActHolderReport.this,
				String.format(
					getString(R.string.loaded_from),
					date),
				Toast.LENGTH_LONG).show();

		    } catch (Exception e)
		    {
			MessDlg.simpleMess(ActHolderReport.this,
				StrPross.readableErr(e, ActHolderReport.this));
		    }
		    return;
		}

		// arg2 is the row's list position, passed along as editDoc's pos.
		editDoc(Long.toString(id), arg2);

	    }

	});
	listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

	    public boolean onItemLongClick(AdapterView<?> parent, View view,
		    int position, long id)
	    {
		String[] choices = getStrOptions();
		Integer[] imgs = getImgOptions();

		ChoiceAdapter choiceAdap =
			new ChoiceAdapter(ActHolderReport.this,
				choices, imgs);

		// The row id travels as a string and the list position as the int, so choiceAction gets
		// them back as docID and docKind.
		MessDlg
			.choiceMess(ActHolderReport.this, 2,
				Long.toString(id), position, choiceAdap,
				ActHolderReport.this);
		return true;
	    }
	});

	holderId = getIntent().getIntExtra(CHolderId, -1);
	holderName = getIntent().getStringExtra(CHolderName);

	try
	{
	    // The account number is part of every row filter in getWhereClause, so a failed lookup
	    // stops the screen with a RuntimeException instead of showing a wrong list.
	    holderAccNO = Bank.createBank(Integer.toString(holderId), null)
		    .getAccountNO();
	} catch (Exception e)
	{
	    throw new RuntimeException("Error:\n" + e.getMessage());
	}

	TextView txt = (TextView) findViewById(R.id.txtHolderName);
	txt.setText(getHolderDisplayName());
	if (Tools.isExpenseApp())
	{
	    txt.setVisibility(View.GONE);
	}

	FetchData fetchData = new FetchData();
	fetchData.execute();

	((EditText) findViewById(R.id.inputSearch))
		.addTextChangedListener(new TextWatcher() {

		    public void onTextChanged(CharSequence s, int start,
			    int before, int count)
		    {

		    }

		    public void beforeTextChanged(CharSequence s, int start,
			    int count, int after)
		    {

		    }

		    public void afterTextChanged(Editable s)
		    {
			if (ActHolderReport.this.adap != null)
			{
			    // The constraint is ignored; runQuery rebuilds the query from the search box text
			    // itself.
			    ActHolderReport.this.adap.getFilter().filter("");
			}
		    }
		});

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.activity_act_bank_tran, menu);
	return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

	if (item.getItemId() == R.id.mnuSelDate)
	{
	    // The dialog proposes a range from 30 days back to 15 days ahead of today; the chosen
	    // dates arrive in datesSelected.
	    DateMng date = DateFactory.createDate(this);
	    date.subDays(30);
	    DateMng date2 = DateFactory.createDate(this);
	    date2.addDays(15);

	    MessDlgPrv.inputDateDlg(
		    this,
		    CSelD,
		    0,
		    getTitle().toString(),
		    XMLStrReader.getStr(R.string.strDateFrom, this),
		    XMLStrReader.getStr(R.string.strTo, this), date, date2,
		    this, null);

	    return true;
	}

	if (item.getItemId() == R.id.pdfOut)
	{
	    PDFCreator pdf = null;
	    try
	    {
		ListView listView = (ListView) findViewById(android.R.id.list);

		String holderDisplayName = getHolderDisplayName();

		// The PDF is built from the adapter that is shown, so it contains only the rows the
		// current search leaves.
		pdf =
			new PDFCreatorCashRepA4(
				this,
				listView.getAdapter(),
				holderDisplayName, Integer.toString(holderId));
		pdf.runRepGeneration();
	    } catch (Exception e)
	    {
		// pdf stays null if the constructor threw, so a fixed code is shown because no error code
		// can be asked for.
		String errCode = "";
		if (pdf == null)
		{
		    errCode = "Code:::NULL";
		} else
		{
		    errCode = pdf.getErrorCode();
		}

		MessDlg.simpleMess(this, StrPross.readableErr(e, this) + "\n"
			+ errCode);

	    }

	    return true;
	}

	return super.onOptionsItemSelected(item);

    }

    /**
     * Returns a fixed label chosen by app type; holderName is not used.
     */
    protected String getHolderDisplayName()
    {
	String strRet;

	if (Tools.isExpenseApp())
	{
	    strRet = getString(R.string.display_expenseDefBank);
	} else
	{
	    strRet = getString(R.string.dispaly_buysellDefBank);
	}

	return strRet;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
	super.onSaveInstanceState(outState);
	if (adap != null)
	{
	    outState.putDoubleArray(CArrSum,
		    ((TotalSumAdap) adap).getTotalSum());
	}
    }

    /**
     * Reads the document kind from column 7 of the report cursor; protected, so it can be
     * overridden.
     */
    protected int getDocKind(Cursor c)
    {
	return c.getInt(7);
    }

    /**
     * Rows with id "-1" are rejected for editing and deletion, with a toast.
     */
    private boolean cannotModify(String Id)
    {
	if (Id.equals("-1"))
	{
	    Toast.makeText(this, getString(R.string.rowUnchangable),
		    Toast.LENGTH_LONG).show();
	    return true;
	}

	return false;
    }

    protected void editDoc(String Id, int pos)
    {

	if (cannotModify(Id))
	{
	    return;
	}

	AccDoc doc = AccDocFactory.createAccDoc(Id);

	// In the expense app, kind "7" documents open the initial balance dialog; all other documents
	// go to BankReportCmd.
	if (Tools.isExpenseApp() && doc.getDocKind().equals("7"))
	{
	    IntentFactory.showInitBalanceDialog(this, doc);
	} else
	{
	    BankReportCmd cmd = new BankReportCmd(this);
	    cmd.editDoc(doc);
	}

    }

    private Integer[] getImgOptions()
    {

	ArrayList<Integer> imgs = new ArrayList<Integer>();
	imgs.add(R.drawable.edit_black);
	imgs.add(R.drawable.del);
	return imgs.toArray(new Integer[imgs.size()]);
    }

    private String[] getStrOptions()
    {
	ArrayList<String> choices = new ArrayList<String>();
	choices.add(getString(R.string.edit));
	choices.add(getString(R.string.del));
	return choices.toArray(new String[choices.size()]);
    }

    public void refreshInfo()
    {

	try
	{

	    // Rereads name and account number, so edits to the bank made elsewhere change the filter
	    // before the reload.
	    Bank b = Bank.createBank(Integer.toString(holderId), null);
	    holderName = b.getBankName();
	    holderAccNO = b.getAccountNO();

	    FetchData fetchData = new FetchData();
	    fetchData.execute();

	} catch (Exception e)
	{
	    // Errors are only printed, and the list keeps its old contents.
	    e.printStackTrace();
	}

    }

    @Override
    protected void onResume()
    {
	super.onResume();
	if (UIRefresher.isActHolderReport())
	{
	    UIRefresher.setActHolderReport(false);
	    refreshInfo();
	}

    }

    @Override
    protected void onDestroy()
    {
	// The adapter's cursor is closed here because nothing else closes the last one; setAdapter
	// only closes a previous one when it replaces it.
	if (adap != null && adap.getCursor() != null)
	{
	    adap.getCursor().close();
	}
	super.onDestroy();
    }

    public void choiceAction(int frmID, int choice, String docID, int docKind)
    {
	switch (choice)
	{
	case 0: // - Edit
	    // docKind holds the list position here, as set by the long click handler.
	    editDoc(docID, docKind);
	    break;
	case 1: // -- Del
	    // On confirmation yesAction gets docID as strID and the position as intID.
	    MessDlg.yesNoDlg(this, 0x3e8, docID, docKind, this);
	    break;
	}

    }

    public void yesAction(int requestCode, String strID, int intID)
    {

	try
	{

	    if (cannotModify(strID))
	    {
		return;
	    }

	    // transfer documents are deleted as a whole
	    if (Integer.toString(getDocKind((Cursor) adap.getItem(intID)))
		    .equals("16"))
	    {

		TransferDoc.delete(strID);
		refreshInfo();

	    } else
	    {

		// Refreshes only when DelEdtMng reports that it deleted the row.
		if (DelEdtMng.delete(requestCode, strID, intID, this, this))
		{
		    refreshInfo();
		}

	    }

	} catch (Exception e)
	{
	    MessDlg.simpleMess(this, StrPross.readableErr(e, this));
	}

    }

    public void noAction(int requestCode, String strID, int intID)
    {

    }

    public void datesSelected(int requestCode, int selIx, String strDate1,
	    String strDate2)
    {
	// The new range is kept in the intent extras, where getWhereClause reads it on the next load.
	getIntent().putExtra(CDate1, strDate1);
	getIntent().putExtra(CDate2, strDate2);

	refreshInfo();

    }

    protected Cursor getCursor()
    {
	Cursor c;

	String[] qry = getWhereClause();

	c = CashReport.selectAllCash(qry[0], qry[1]);

	// Must run on the fresh cursor before it reaches the adapter so the balances line up with its
	// rows.
	calcSum(c);

	return c;
    }

    protected void calcSum(Cursor c)
    {
	EditText edtSearch = (EditText) findViewById(R.id.inputSearch);

	if (edtSearch.getText().length() == 0)
	{
	    // While a search is active the old balances are kept, because a filtered cursor lacks rows
	    // and would give wrong totals.
	    sum = new double[c.getCount()];

	    if (c.getCount() > 0)
	    {

		int end = sum.length;

		// running balance, accumulated from the last row upwards
		c.moveToLast();
		sum[end - 1] = c.getDouble(getAmountIx());

		int j = end - 2;

		while (c.moveToPrevious())
		{
		    sum[j] = sum[j + 1] + c.getDouble(getAmountIx());

		    j--;
		}

	    }
	}
    }

    protected String[] getWhereClause()
    {
	Intent intent = getIntent();
	String date1 = intent.getStringExtra(CDate1);
	String date2 = intent.getStringExtra(CDate2);

	String strWhere =
		" where  docDate between " + StrPross.Qoute(date1) + " and "
			+ StrPross.Qoute(date2) + " ";

	// Second clause selects the same holder's rows dated before the start date, with no search
	// terms; it is passed to CashReport.selectAllCash as its second argument.
	String prevWhere =
		" where ( (docDesc = " + StrPross.Qoute(holderName)
			+ " and docDesc2 = " + StrPross.Qoute(holderAccNO)
			+ " and docKind<>5"
			+ ") or cashedIn = " + holderId + ") and docDate<"
			+ StrPross.Qoute(date1);

	// A row belongs to the holder when its name and account number match and its kind is not 5, or
	// when cashedIn holds the holder's id.
	strWhere +=
		" and  ( (docDesc = " + StrPross.Qoute(holderName)
			+ " and docDesc2 = " + StrPross.Qoute(holderAccNO)
			+ " and docKind<>5"
			+ ") or cashedIn = " + holderId + ") ";

	EditText edtSearch = (EditText) findViewById(R.id.inputSearch);
	if (edtSearch.getText().length() > 0)
	{
	    // Each space-separated word adds an AND condition, so every word must appear in name,
	    // summary or date. A double space gives an empty word, and its "%%" pattern matches any
	    // non-null value.
	    String[] ss = edtSearch.getText().toString().split(" ");
	    int len = ss.length;

	    for (int i = 0; i < len; i++)
	    {
		String parm = StrPross.Qoute("%" + ss[i] + "%");
		strWhere +=
			" and  (fullname like " + parm + " or summary like " + parm
				+ " or docDate like " + parm + ") ";

	    }
	}

	return new String[] { strWhere, prevWhere };
    }

    private class FetchData extends AsyncTask<Void, Void, Void>
    {

	private Cursor c;

	/**
	 * One dialog per task instance; it is shown in onPreExecute and dismissed in onPostExecute.
	 */
	ProgressDialog Asycdialog = new ProgressDialog(ActHolderReport.this);

	@Override
	protected void onPreExecute()
	{
	    TextView textview = (TextView) findViewById(android.R.id.empty);
	    // The empty view stays blank while loading so "no data" is not shown before the query
	    // ends.
	    textview.setText("");

	    Asycdialog.setMessage(getString(R.string.plzWait));
	    Asycdialog.show();
	    super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params)
	{
	    c = getCursor();
	    return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{

	    setAdapter(c, sum);
	    ListView listview = (ListView) findViewById(android.R.id.list);
	    // The scroll position is read before the adapter is replaced and restored after it, so a
	    // reload does not jump to the top.
	    int index = listview.getFirstVisiblePosition();

	    setListAdapter(adap);

	    if (index > 0)
	    {
		listview.setSelection(index);
	    }
	    Asycdialog.dismiss();

	    TextView textview = (TextView) findViewById(android.R.id.empty);
	    textview.setText(getString(R.string.noDataFound));
	    super.onPostExecute(result);
	}

    }

    private void setAdapter(Cursor c, double[] sum)
    {
	// Closes the replaced adapter's cursor before dropping it.
	if (adap != null && adap.getCursor() != null)
	{
	    adap.getCursor().close();
	}
	adap =
		new TotalSumAdap(ActHolderReport.this,
			R.layout.item_cash_report, c, new String[] { "docDate",
				"summary", "fullName", "docAmount" }, new int[] {
				R.id.date, R.id.summary, R.id.person,
				R.id.amount }, sum);
	adap.setFilterQueryProvider(new FilterQueryProvider() {

	    @Override
	    public Cursor runQuery(CharSequence constraint)
	    {
		Cursor c2 = getCursor();

		EditText edtSearch = (EditText) findViewById(R.id.inputSearch);
		// Balances are shown only for the unfiltered list; during a search they are cleared,
		// because they belong to a different row set.
		if (edtSearch.getText().length() == 0)
		{
		    ((TotalSumAdap) (adap)).setTotalSum(ActHolderReport.this.sum);
		} else
		{
		    ((TotalSumAdap) (adap)).setTotalSum(null);
		}

		return c2;
	    }
	});

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
	    Intent data)
    {

	if (resultCode == RESULT_OK)
	{
	    // result of the date selection screen
	    if (requestCode == 52747)
	    {
		MessDlgPrv.callDatesSelected(data, this);
		return;
	    }

	}

	super.onActivityResult(requestCode, resultCode, data);
    }

    protected int getAmountIx()
    {
	// Column of the signed amount in the report cursor, summed by calcSum; overridable.
	return 2;
    }

}
