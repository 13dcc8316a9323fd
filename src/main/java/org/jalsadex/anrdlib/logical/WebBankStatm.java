/*
 * Models one bank statement line and stores it in the webBankStatm table. The three value
 * constructors pass through assignValues, which cuts text fields to fixed lengths and clears
 * userNote. The cursor constructor instead reads columns by name with no cutting. Each constructor
 * ends by calling validateInfo. insertToDB writes a row; static methods list rows from the
 * vWebBankStatm2 view and look up, measure or delete rows of the table. bolReadAmountByTooman only
 * changes what getDisplayTransferAmount returns.
 */
package org.jalsadex.anrdlib.logical;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.ParseException;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.tosanLib.TosanDateMng;
import org.jalsadex.anrdlib.util.StrPross;

public class WebBankStatm {

	/**
	 * Values for the converted field; the short constructor starts a statement at NOT_CONVERTED.
	 */
	public static final int NOT_CONVERTED = 0;
	public static final int CONVERTED = 1;
	public static final int CONVERSION_DETECTED = 2;
	
	private Context ctx;
	private int _id;
	/**
	 * May be null, in which case insertToDB stores a null bankAccId.
	 */
	private Bank bankAcc; 
	private int converted;
	private String serial_number;
	private String statement_serial;
	private String serial;
	/**
	 * Stored in and read from the dateEng column.
	 */
	private String dateTimeEng;
	private String datePer;
	private String timePer;
	private double tranferAmount;
	private double balance;
	private String reference_number;
	private String desc;
	private String userNote;
	private String branch_code;
	private String branch_name;
	private String agent_branch_code;
	private String agent_branch_name;
	private int bankDefDBId;
	/**
	 * When true, the display amount is the stored amount divided by 10 and rounded.
	 */
	private boolean bolReadAmountByTooman;

	public WebBankStatm(Context ctx,
					String datePer, String timePer,
					double tranferAmount, String desc,
					int intBankDefDBId, Bank bankAcc, boolean bolReadAmountByTooman) throws ParseException {
	// Uses -1 as the id and empty strings and zero balance for details the caller lacks. The empty
	// strings matter because readChars calls length() on each text argument, so desc must also be
	// non-null.
	this(ctx, -1, bankAcc, NOT_CONVERTED,
			"", "",
			"", "",
			tranferAmount, 0.0,
			"", desc,
			"", "",
			"", "",
			intBankDefDBId, datePer, timePer, bolReadAmountByTooman);
	}

	/**
	 * Takes the Persian date and time already split, and stores them as given.
	 */
	public WebBankStatm(Context ctx,
					int _id, Bank bankAcc, int converted, 
					String serial_number, String statement_serial,
					String serial, String dateTimeEng,
					double tranferAmount, double balance,
					String reference_number, String desc,
					String branch_code, String branch_name,
					String agent_branch_code, String agent_branch_name,
					int intBankDefDBId, String datePer, String timePer, boolean bolReadAmountByTooman) throws ParseException {
	this.ctx = ctx;
	assignValues(_id, bankAcc, converted, 
			serial_number, statement_serial,
			serial, dateTimeEng,
			tranferAmount, balance,
			reference_number, desc,
			branch_code, branch_name,
			agent_branch_code, agent_branch_name,
			intBankDefDBId, datePer, timePer);
		this.bolReadAmountByTooman = bolReadAmountByTooman;
	validateInfo();
	}

	/**
	 * Derives datePer and timePer from dateTimeEng through TosanDateMng; a parse failure escapes
	 * as ParseException before any field but ctx is set.
	 */
	public WebBankStatm(Context ctx,
					int _id, Bank bankAcc, int converted, 
					String serial_number, String statement_serial,
					String serial, String dateTimeEng,
					double tranferAmount, double balance,
					String reference_number, String desc,
					String branch_code, String branch_name,
					String agent_branch_code, String agent_branch_name,
					int intBankDefDBId, boolean bolReadAmountByTooman) throws ParseException {
	this.ctx = ctx;

		String strDateFromDateTimeEng=TosanDateMng.getPersianDate(ctx,dateTimeEng);
		String strTimeFromDateTimeEng=TosanDateMng.getTimePart(dateTimeEng);

	assignValues(_id, bankAcc, converted, 
			serial_number, statement_serial,
			serial, dateTimeEng,
			tranferAmount, balance,
			reference_number, desc,
			branch_code, branch_name,
			agent_branch_code, agent_branch_name,
			intBankDefDBId, strDateFromDateTimeEng, strTimeFromDateTimeEng);
		this.bolReadAmountByTooman = bolReadAmountByTooman;
		validateInfo();
	}
	
	/**
	 * Returns Inp cut to at most length characters. For example, a 60-character serial with length
	 * 50 keeps its first 50 characters, and a 10-character one is returned whole. Inp must not be
	 * null.
	 */
	private String readChars(String Inp, int length) {
		if (Inp.length() <= length) {
			return Inp;
		}
		else {
			return Inp.substring(0, length);
		}
	}

	/**
	 * Reads each column by name, so column order does not matter. Values are taken as stored,
	 * including userNote, and no length limits are applied. A null bankAccId leaves bankAcc null.
	 */
	public WebBankStatm(Context ctx, Cursor c, boolean bolReadAmountByTooman) throws Exception 
	{
		this.ctx = ctx;
		int colIx = c.getColumnIndex("_id");
		
		_id = c.getInt(colIx);

		colIx = c.getColumnIndex("bankAccId");
		if(!c.isNull(colIx)) {
			// Bank.createBank receives the stored id and null as its second argument.
			bankAcc = Bank.createBank(c.getString(colIx),null);
		}
		else {
			bankAcc = null;
		}

		colIx = c.getColumnIndex("converted");
		converted = c.getInt(colIx);

		colIx = c.getColumnIndex("serial_number");
		serial_number = c.getString(colIx);

		colIx = c.getColumnIndex("statement_serial");
		statement_serial = c.getString(colIx);

		colIx = c.getColumnIndex("serial");
		serial = c.getString(colIx);

		colIx = c.getColumnIndex("dateEng");
		dateTimeEng = c.getString(colIx);

		colIx = c.getColumnIndex("datePer");
		datePer = c.getString(colIx);

		colIx = c.getColumnIndex("timePer");
		timePer = c.getString(colIx);

		colIx = c.getColumnIndex("tranfer_amount");
		tranferAmount = c.getDouble(colIx);

		colIx = c.getColumnIndex("balance");
		balance = c.getDouble(colIx);

		colIx = c.getColumnIndex("reference_number");
		reference_number = c.getString(colIx);

		colIx = c.getColumnIndex("desc");
		desc = c.getString(colIx);

		colIx = c.getColumnIndex("userNote");
		userNote = c.getString(colIx);

		colIx = c.getColumnIndex("branch_code");
		branch_code = c.getString(colIx);

		colIx = c.getColumnIndex("branch_name");
		branch_name = c.getString(colIx);

		colIx = c.getColumnIndex("agent_branch_code");
		agent_branch_code = c.getString(colIx);

		colIx = c.getColumnIndex("agent_branch_name");
		agent_branch_name = c.getString(colIx);

		colIx = c.getColumnIndex("bankDefDBId");
		bankDefDBId = c.getInt(colIx);

		this.bolReadAmountByTooman = bolReadAmountByTooman;

		validateInfo();
	}
	
	/**
	 * Length limits are 50 for the serials, reference number and branch names, 20 for the branch
	 * codes and 255 for desc. Date, time, amounts and ids are kept unchanged.
	 */
	private void assignValues(int _id, Bank bankAcc, int converted, 
			String serial_number, String statement_serial,
			String serial, String dateTimeEng,
			double tranferAmount, double balance,
			String reference_number, String desc,
			String branch_code, String branch_name,
			String agent_branch_code, String agent_branch_name,
			int bankDefDBId, String datePer, String timePer) {

		this._id = _id;
		this.bankAcc = bankAcc;
		this.converted = converted;
		this.serial_number = readChars(serial_number,50);
		this.statement_serial = readChars(statement_serial, 50);
		this.serial = readChars(serial, 50);
		this.dateTimeEng = dateTimeEng;
		this.datePer = datePer;
		this.timePer = timePer;
		this.tranferAmount = tranferAmount;
		this.balance = balance;
		this.reference_number = readChars(reference_number, 50);
		this.desc = readChars(desc, 255);
		// Every value-built statement starts with an empty note; only the cursor constructor
		// restores a saved note.
		this.userNote = "";
		this.branch_code = readChars(branch_code, 20);
		this.branch_name = readChars(branch_name, 50);
		this.agent_branch_code = readChars(agent_branch_code, 20);
		this.agent_branch_name = readChars(agent_branch_name, 50);
		this.bankDefDBId = bankDefDBId;
	}
	
	/**
	 * The bank account id is bound as a parameter so that it can be null. Numbers are concatenated
	 * through Java string conversion, and text goes through StrPross.Qoute. _id is not written, so
	 * the object's own _id is not updated. Returns true whenever execSQL returns; a failing
	 * statement surfaces as an exception instead.
	 */
	public boolean insertToDB() 
	{
		SQLiteDatabase db= DBConn.getWritableDB();
		String strBankAccId = null;
		if (bankAcc != null) {
			strBankAccId = bankAcc.get_id(); 
		}
		db.execSQL("insert into webBankStatm (bankAccId, converted, serial_number, statement_serial, serial, dateEng, datePer, timePer, tranfer_amount, balance, reference_number, desc, userNote, branch_code, branch_name, agent_branch_code, agent_branch_name, bankDefDBId) values(" 
				 + "?, " + converted + ", " + 
				StrPross.Qoute(serial_number) + ", "	+ StrPross .Qoute (statement_serial ) + ", "	+
				StrPross .Qoute(serial) + ", "	+ StrPross .Qoute (dateTimeEng ) + ", "	+
				StrPross .Qoute (datePer) + ", "+ StrPross .Qoute(timePer) + ", " +
				tranferAmount + ", " + balance + ", "	+ StrPross .Qoute (reference_number ) + ", "	+
				StrPross .Qoute (desc) + ", "	+ StrPross .Qoute (userNote) + ", "
				+ StrPross .Qoute (branch_code) + ", "	+ StrPross .Qoute (branch_name) + ", "	+
				StrPross .Qoute (agent_branch_code) + ", " + StrPross .Qoute(agent_branch_name) + "," + bankDefDBId + ")",
				new Object[] { strBankAccId });
		return true;
	}
	/**
	 * Returns an open cursor over the view, newest id first; the caller must close it.
	 */
	public static Cursor selectAll()
	{
		Cursor dtlRs =DBConn.getReadableDB().rawQuery("select * from vWebBankStatm2 order by _id desc", null);
		return dtlRs;
	}
		/**
		 * The where text is placed into the query verbatim, so it must be a complete SQL condition
		 * over the view's columns.
		 */
		public static Cursor selectAll( String where)
	{
		Cursor dtlRs =DBConn.getReadableDB().rawQuery("select * from vWebBankStatm2 where " + where + " order by _id desc", null);
		return dtlRs;
	}
		public static void delete(String id)
	{
		DBConn.getWritableDB().execSQL("delete from webBankStatm where _id = ?", new Object[] { id });
		
	}
	private void validateInfo() {
		// Currently performs no checks
	}

	public int get_id() {
		return _id;
	}

	public Bank getBankAcc() {
		return bankAcc;
	}

	public int getConverted() {
		return converted;
	}

	public String getSerial_number() {
		return serial_number;
	}

	public String getStatement_serial() {
		return statement_serial;
	}

	public String getSerial() {
		return serial;
	}

	public String getDateTimeEng() {
		return dateTimeEng;
	}

	public String getDatePer() {
		return datePer;
	}

	public String getTimePer() {
		return timePer;
	}

	public double getTranferAmount() {
		return tranferAmount;
	}

	/**
	 * With the flag set, for example, 125005 becomes 12500.5, which Math.round turns into 12501.
	 * The long result is widened back to double. Without the flag the stored amount is returned
	 * unchanged.
	 */
	public double getDisplayTransferAmount() {
		if (bolReadAmountByTooman) {
			return Math.round(tranferAmount / 10);
		}
		else {
			return tranferAmount;
		}

	}

	public double getBalance() {
		return balance;
	}

	public String getReference_number() {
		return reference_number;
	}

	public String getDesc() {
		return desc;
	}

	public String getUserNote() {
		return userNote;
	}

	public String getBranch_code() {
		return branch_code;
	}

	public String getBranch_name() {
		return branch_name;
	}

	public String getAgent_branch_code() {
		return agent_branch_code;
	}

	public String getAgent_branch_name() {
		return agent_branch_name;
	}

	public int getBankDefDBId() {
		return bankDefDBId;
	}

	/**
	 * Reads the webBankStatm table itself, not the view used by selectAll, and returns null when
	 * no row has that id. The cursor is closed in every case.
	 */
	public static WebBankStatm createFromId(Context ctx, String id, boolean bolReadAmountByTooman) throws Exception {
		Cursor c = DBConn.getReadableDB().rawQuery("select * from webBankStatm where _id = ?", new String[] { id });

		try {
			boolean isFound = c.moveToFirst();
			if (! isFound) {
				return null;
			}

			return new WebBankStatm(ctx, c, bolReadAmountByTooman);
		}
		finally {
			c.close();
		}
	}

	/**
	 * Returns the value of max(_id) from the first result row, or 0 when the query yields no row.
	 */
	public static int getMaxId() {
		Cursor c = DBConn.getReadableDB().rawQuery("select max(_id) from webBankStatm", null);

		try {
			boolean isFound = c.moveToFirst();
			if (! isFound) {
				return 0;
			}

			return c.getInt(0);
		}
		finally {
			c.close();
		}
	}

	/**
	 * Removes every row of webBankStatm, with no condition.
	 */
	public static void deleteAll() {
		DBConn.getWritableDB().execSQL("delete from webBankStatm");
	}

}
