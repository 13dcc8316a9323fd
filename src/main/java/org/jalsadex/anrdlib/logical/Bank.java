/*
 * Bank maps one row of the banks table, either a bank account or a cash box, to an object, and
 * holds the static queries and writes on that table. Rows are read by column position through the
 * C...Col indexes, so the Cursor constructor and every "select *" here depend on the table's
 * column order. Creating a bank inserts the row and an opening-balance AccDoc in one transaction.
 * Updating rewrites payment rows that refer to the old name and account number, and can post a
 * document for a balance change. bankDefId holds the text "null" when no bankDefinitions row is
 * linked, and getBankDefObj loads the linked definition once and caches it.
 */
package org.jalsadex.anrdlib.logical;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.db.CursorMoney;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.tosanLib.TosanDateMng;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.StdTime;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class Bank {
	/**
	 * Starting lastDLStatm for banks built by the field constructor; insertToDB replaces it with
	 * the current time before writing the row.
	 */
	private static final String DEFAULT_ENG_DATE = "0000-00-00T00:00:00Z";

	/**
	 * Id marker for a record with no database id yet; updateInfo passes it as the id of the
	 * balance-change AccDoc.
	 */
	public static final String CIdNotKnown = "-1";

	// order is important
	public static final int CBankIdCol = 0; // "_id"
	public static final int CBankNameCol = 1; // "bankName"
	public static final int CBankKindCol = 2; // "kind"
	public static final int CBankAccNOCol = 3; // "accountNO"
	public static final int CBalanceCol = 4; // "balance"
	public static final int CBankInitBalCol = 5;// "initBalance"
	public static final int CBankLastNOCol = 6; // "lastCheckNO"
	public static final int CBankCardNOCol = 7;// "cardNO"
	public static final int CBankShabaNOCol = 8;// "shabaNO"
	public static final int CBankOwnerNameCol = 9;// "ownerName"
	public static final int CBankDefIdCol = 10;// "bankDefId"
	public static final int CBankLastStatmCol = 11;// "lastDLStatm"
	//end of order
	
	public static final String CRowIsBank = "1";
	/**
	 * Values of the kind column held in cashOrBank: "1" for a bank row and "2" for cash;
	 * insertToDB and updateInfo choose the document kind from them.
	 */
	public static final String CRowIsCash = "2";
	private String _id;
	private String bankName;
	private String cashOrBank;
	private String accountNO;
	private double balance;
	private double initBalance;
	private String lastCheckNO;
	private IRecValidator validator;
	private String cardNO;
	private String shabaNO;
	private String ownerName;
	/**
	 * Id of the linked bankDefinitions row as text, or the literal "null" when none. updateInfo
	 * writes it unquoted, so "null" becomes SQL NULL there, and insertToDB leaves the column out
	 * instead.
	 */
	private String bankDefId;
	/**
	 * Statement time text in the TosanDateMng format, set on insert and by updateLastDLStatm.
	 */
	private String lastDLStatm;

	/**
	 * Filled on the first getBankDefObj call and reused afterward.
	 */
	private BankDefinitions bnkDefObj = null;

	public static String getDefaultCash(Context cntxt) {
		return cntxt.getString(R.string.defCashName);
	}

	/**
	 * Always returns the fixed account number "0"; the context is not read.
	 */
	public static String getDefaultCashAccNO(Context cntxt) {
		return "0";
	}

	public static String getDefBankEXPAPP(Context cntxt) {
		return cntxt.getString(R.string.expenseDefBank);
	}

	public static String getDefBankAccEXPAPP(Context cntxt) {
		return cntxt.getString(R.string.expenseDefBankAcc);
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getCashOrBank() {
		return cashOrBank;
	}

	public void setCashOrBank(String cashOrBank) {
		this.cashOrBank = cashOrBank;
	}

	public String getAccountNO() {
		return accountNO;
	}

	public void setAccountNO(String accountNO) {
		this.accountNO = accountNO;
	}

	public double getInitBalance() {
		return initBalance;
	}

	public void setInitBalance(double initBalance) {
		this.initBalance = initBalance;
	}

	public String getLastCheckNO() {
		return lastCheckNO;
	}

	public void setLastCheckNO(String lastCheckNO) {
		this.lastCheckNO = lastCheckNO;
	}

	public String get_id() {
		return _id;
	}

	public double getBalance() {
		return balance;
	}

	/**
	 * Reads the current row of cb, which the caller must already have positioned. Integer ids are
	 * turned into text, and a NULL bankDefId becomes "null". The validator, if any, runs after
	 * every field is set.
	 */
	public Bank(Cursor cb, IRecValidator iRecValidator) { // make a bank by a
															// row from banks
															// table
		_id = Integer.toString(cb.getInt(CBankIdCol));
		bankName = cb.getString(CBankNameCol);
		cashOrBank = Integer.toString(cb.getInt(CBankKindCol));
		accountNO = cb.getString(CBankAccNOCol);
		balance = cb.getDouble(CBalanceCol);
		initBalance = cb.getDouble(CBankInitBalCol);
		lastCheckNO = cb.getString(CBankLastNOCol);
		cardNO = cb.getString(CBankCardNOCol);
		shabaNO = cb.getString(CBankShabaNOCol);
		ownerName = cb.getString(CBankOwnerNameCol);
		if (cb.isNull(CBankDefIdCol))
			bankDefId = "null";
		else
			bankDefId = Integer.toString(cb.getInt(CBankDefIdCol));
		lastDLStatm = cb.getString(CBankLastStatmCol);
		validator = iRecValidator;
		validate();

	}

	/**
	 * Takes all fields from the arguments, with lastDLStatm starting at DEFAULT_ENG_DATE.
	 * Validation runs last, so the validator sees a fully filled object.
	 */
	public Bank(String _id, String bankName, String cashOrBank,
			String accountNO, double initBalance, double balance,
			String lastCheckNO, IRecValidator iRecValidator, String cardNO,
			String shabaNO, String ownerName, String bankDefId) {
		this._id = _id;
		this.bankName = bankName;
		this.cashOrBank = cashOrBank;
		this.accountNO = accountNO;
		this.initBalance = initBalance;
		this.balance = balance;
		this.lastCheckNO = lastCheckNO;
		validator = iRecValidator;
		this.cardNO = cardNO;
		this.shabaNO = shabaNO;
		this.ownerName = ownerName;
		this.bankDefId = bankDefId;
		this.lastDLStatm = DEFAULT_ENG_DATE;
		validate();

	}

	public String getBankDefDBId() {
		return this.bankDefId;
	}

	/**
	 * createFromId parses bankDefId as an int, so this must only be called on a bank that has a
	 * linked definition; on "null" the parse throws NumberFormatException.
	 */
	public BankDefinitions getBankDefObj() {
		if (this.bnkDefObj == null)
			this.bnkDefObj = BankDefinitions.createFromId(getBankDefDBId());
		return bnkDefObj;
	}

	/**
	 * Same as the full constructor, with bankDefId set to "null", meaning no linked definition.
	 */
	public Bank(String _id, String bankName, String cashOrBank,
			String accountNO, double initBalance, double balance,
			String lastCheckNO, IRecValidator iRecValidator, String cardNO,
			String shabaNO, String ownerName) {
		this(_id, bankName, cashOrBank, accountNO, initBalance, balance,
				lastCheckNO, iRecValidator, cardNO, shabaNO, ownerName, "null");

	}

	/**
	 * A null validator skips validation entirely.
	 */
	private void validate() {
		if (validator != null) {
			validator.validate(this);
		}

	}

	/**
	 * The cursor is wrapped in CursorMoney with the balance column index; the caller must close
	 * the returned cursor.
	 */
	public static Cursor selectAll() {
		String sql = "select * from banks order by bankname";
		Cursor cur = DBConn.getReadableDB().rawQuery(sql, null);
		cur = new CursorMoney(cur, CBalanceCol);
		return cur;
	}

	/**
	 * It relies on All variables are external (not from using)
	 * 
	 * @param cond
	 * @return
	 */
	public static Cursor select(String cond) {
		// cond is pasted as-is after "where", so it must be a complete SQL condition such as "kind
		// = 1".
		String sql = "select * from banks where " + cond + " order by bankname";
		Cursor cur = DBConn.getReadableDB().rawQuery(sql, null);
		cur = new CursorMoney(cur, CBalanceCol);
		return cur;
	}

	/**
	 * returns only tosan banks see {@link DBConn}
	 * 
	 * @param cond
	 * @return
	 */
	public static Cursor selectTosanBanks(String cond) {
		// Keeps only banks whose definition has isOpenBanking equal to CSupportOpenBanking, then
		// adds cond after "and", so cond must be a non-empty SQL condition.
		String sql = "select * from banks where bankDefId in (select _id from bankDefinitions where isOpenBanking = "
				+ BankDefinitions.CSupportOpenBanking + ") " + " and " + cond
				+ " order by bankname";
		Cursor cur = DBConn.getReadableDB().rawQuery(sql, null);
		cur = new CursorMoney(cur, CBalanceCol);
		return cur;
	}

	/**
	 * Runs on the shared writable database.
	 */
	public void insertToDB(String docDate, String doc, IDocValidator idv, String nowPayDate) throws Exception {
		insertToDB(docDate, doc, idv, nowPayDate, DBConn.getWritableDB());
	}

	/**
	 * Inserts the row and an opening-balance AccDoc inside one transaction on mDB. If either step
	 * throws, endTransaction runs without setTransactionSuccessful and both are rolled back. The
	 * balance column always starts at 0, while initBalance holds the given amount that the opening
	 * document carries.
	 */
	public void insertToDB(String docDate, String doc, IDocValidator idv, String nowPayDate, SQLiteDatabase mDB)
			throws Exception {
		mDB.beginTransaction(); // begin transaction
		try {
			// The bankDefId column is listed only when a definition is linked; otherwise it is
			// left out of the insert.
			String sql = !bankDefId.equals("null") ? "insert into banks "
					+ " (bankName, kind, accountNO, balance,initBalance, lastCheckNO, cardNO, shabaNO,"
					+ " ownerName, lastDLStatm, bankDefId)"
					: "insert into banks "
							+ " (bankName, kind, accountNO, balance,initBalance, lastCheckNO, cardNO, shabaNO,"
							+ " ownerName, lastDLStatm)";
			// Stamps the current time in the TosanDateMng format on both the object and the new
			// row.
			this.lastDLStatm = TosanDateMng.getNowTosanFormat();
			sql += " values(" + StrPross.Qoute(bankName) + ", "
					+ StrPross.Qoute(cashOrBank) + ", "
					+ StrPross.Qoute(accountNO) + ", " + 0 + ", "
					+ initBalance + ", " + StrPross.Qoute(lastCheckNO) + ", "
					+ StrPross.Qoute(cardNO) + ", " + StrPross.Qoute(shabaNO)
					+ ", " + StrPross.Qoute(ownerName) + ", "
					+ StrPross.Qoute(lastDLStatm);
			// Closes the values list, adding bankDefId only when the column list above includes
			// it, so both lists have the same length.
			sql += !bankDefId.equals("null") ? ", " + StrPross.Qoute(bankDefId)
					+ ") " : ") ";

			mDB.execSQL(sql);

			// Opening document kind is "3" for a cash row and "7" for any other kind, the same
			// codes updateInfo uses for an increase.
			String docKind = getCashOrBank().equals(CRowIsCash) ? "3" : "7";
			AccDoc rc = new AccDoc("null", "null", "null", docKind, docDate,
					"0", docDate, Double.toString(initBalance), getBankName(),
					getAccountNO(), doc, idv, nowPayDate);
			rc.insertToDB(mDB);
			mDB.setTransactionSuccessful();
		} finally {
			mDB.endTransaction();
		}

	}

	/**
	 * Updates without recording a balance-change document.
	 */
	public void updateInfo(IRecValidator rv) throws Exception {
		updateInfo(rv, null);
	}

	/**
	 * update specific fields
	 * 
	 * @param rv
	 * @param cntxt
	 *            pass null if no document should be recorded for a balance
	 *            change, otherwise pass a context; this is useful when you
	 *            want to insert a record for balance changes
	 * @throws Exception
	 */
	public void updateInfo(IRecValidator rv, Context cntxt) throws Exception {
		// The stored row is read as old before writing, so name, account number and balance can be
		// compared. Only name, account, card, shaba, owner and bankDefId are written; balance,
		// initBalance, kind and lastCheckNO stay as stored.
		SQLiteDatabase db = DBConn.getWritableDB();
		db.beginTransaction();
		try {
			Bank old = Bank.createBank(_id, rv);
			db.execSQL("update banks set bankName = "
					+ StrPross.Qoute(bankName) + ", accountNO = "
					+ StrPross.Qoute(accountNO) + ", cardNO = "
					+ StrPross.Qoute(cardNO) + ", shabaNO = "
					+ StrPross.Qoute(shabaNO) + ", ownerName = "
					+ StrPross.Qoute(ownerName) + ", bankDefId = " + bankDefId
					+ " where _id = " + _id);

			// Payments of the listed docKinds name a bank by docDesc and docDesc2, so those rows
			// are rewritten to keep pointing at this bank after a rename.
			if (!old.getBankName().equals(bankName)
					|| !old.getAccountNO().equals(accountNO)) {// name has changed
				db.execSQL("update payments set docDesc = "
						+ StrPross.Qoute(bankName) + ", docDesc2 = "
						+ StrPross.Qoute(accountNO)
						+ " where docDesc = "
						+ StrPross.Qoute(old.getBankName())
						+ " and docDesc2 = "
						+ StrPross.Qoute(old.getAccountNO())
						+ " and docKind in (3, 4, 6, 7, 8, 16)");
				// changing the bankName -or account No is OK
			}
			// add balance change
			if (cntxt != null && getBalance() != old.getBalance()) {
				// Example: stored balance 500 and this object 350 on a bank row gives balDiff
				// -150, kind "8" and amount 150; a cash row going up by 200 gets kind "3" and
				// amount 200.
				double balDiff = getBalance() - old.getBalance();
				String docKin = getCashOrBank().equals(CRowIsCash) ? ((balDiff > 0.0) ? "3" : "4")
						: ((balDiff > 0.0) ? "7" : "8");
				balDiff = Math.abs(balDiff);
				// The document and pay dates both come from DateFactory for this context.
				String docDat = DateFactory.createDate(cntxt).toString();
				String desc = cntxt.getString(R.string.changeBankBalance);
				AccDoc facDoc = new AccDoc(CIdNotKnown, "null", "null", docKin,
						docDat, "0", docDat, Double.toString(balDiff),
						getBankName(), getAccountNO(), desc,
						new DocFakeValidator(), StdTime.getNow());
				facDoc.insertToDB();
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Returns true when any payment of the listed kinds names this bank and account, or any
	 * chequeStatus row has cashedIn equal to bankId. Any exception, such as a missing bank, also
	 * yields true, so the bank is then treated as in use.
	 */
	public static boolean hasData(String bankId) {
		try {
			Bank bnk = Bank.createBank(bankId, null);
			String sql = "select  count(*) from payments where docDesc = "
					+ StrPross.Qoute(bnk.getBankName()) + " and docDesc2 = "
					+ StrPross.Qoute(bnk.getAccountNO())
					+ " and docKind in (3, 4, 6, 7, 8, 16)";
			Cursor cr = DBConn.getReadableDB().rawQuery(sql, null);
			String uxcSql = "select count(*) from chequeStatus where cashedIn = "
					+ bankId;
			Cursor cr2 = DBConn.getReadableDB().rawQuery(uxcSql, null);
			int md = 0;
			if (cr.moveToFirst())
				md = cr.getInt(0);
			int unxc = 0;
			if (cr2.moveToFirst())
				unxc = cr2.getInt(0);
			cr.close();
			cr2.close();
			return md > 0 || unxc > 0;
		} catch (Exception exc) {
			exc.printStackTrace();
			return true;
		}
	}

	/**
	 * used for a transaction
	 * 
	 * @param bank
	 */
	public static void delete(String bank) {
		// Deletes the bank row and its webBankStatm rows in one transaction, so both deletions
		// commit together or not at all.
		SQLiteDatabase mDB = DBConn.getWritableDB();
		mDB.beginTransaction();
		try {
			String sql = "delete from banks where _id = " + bank;
			mDB.execSQL(sql);
			mDB.execSQL("delete from webBankStatm where bankAccId = " + bank);
			mDB.setTransactionSuccessful();
		} finally {
			mDB.endTransaction();
		}
		// payments and balance deletion should be performed separately
	}

	/**
	 * Matches accNo against the account, card or shaba number within one definition. It returns
	 * null unless exactly one row matches, so zero or several matches both give null. No validator
	 * is applied.
	 */
	public static Bank createBank(int bankDefid, String accNo) {
		String sql = "select * from banks where bankDefId = " + bankDefid
				+ " and (accountNO = " + StrPross.Qoute(accNo) + " or cardNO = "
				+ StrPross.Qoute(accNo) + " or shabaNO = "
				+ StrPross.Qoute(accNo) + " )";
		Cursor cr = DBConn.getReadableDB().rawQuery(sql, null);
		try {
			if (cr.getCount() == 1) {
				cr.moveToFirst();
				return new Bank(cr, null);
			} else
				return null;
		} finally {
			cr.close();
		}
	}

	// to make a transaction we must get a bank in code and if it has errorupon
	// creation ... the exception must be thrown outside of this method
	public static Bank createBank(String pndx, IRecValidator ipv) throws Exception {
		// pndx is the _id as text and is pasted unquoted. A null or empty id throws
		// ExceptionAnrdAcunt. If no row has that id, moveToNext leaves the cursor unpositioned and
		// reading it in the constructor throws to the caller.
		if (pndx == null || pndx.length() == 0)
			throw new ExceptionAnrdAcunt(
					XMLStrReader.getStr(R.string.wrongBankCashHolder));

		String sql = "select * from banks where _id = " + pndx;
		Cursor bb = DBConn.getReadableDB().rawQuery(sql, null);
		Bank bnk;
		try {
			bb.moveToNext();
			bnk = new Bank(bb, ipv);
		} finally {
			bb.close();
		}
		return bnk;
	}

	public static Bank createBankFromName(String bname, String acno,
			IRecValidator ipv, String layermsg) throws Exception {
		String sql = "select * from banks where bankName = "
				+ StrPross.Qoute(bname) + " and accountNO = "
				+ StrPross.Qoute(acno);
		Cursor bb = DBConn.getReadableDB().rawQuery(sql, null);
		Bank bnk;
		try {
			// With no match it throws layermsg as ExceptionAnrdAcunt; with several matches the
			// first returned row is used.
			if (bb.getCount() == 0)
				throw new ExceptionAnrdAcunt(layermsg);
			bb.moveToNext();
			bnk = new Bank(bb, ipv);
		} finally {
			bb.close();
		}
		return bnk;

	}

	/**
	 * use isExist(name, AccNo, except) <br/>
	 * alternately you can use select which return a cursor
	 * 
	 * @param bankName
	 * @param accno
	 * @return
	 */
	@Deprecated
	public static boolean isExist(String bankName, String accno) {
		return isExist(bankName, accno, DBConn.getReadableDB());
	}

	/**
	 * use select with conditional to check existance of bank <br>
	 * useful when a transaction exist
	 * 
	 * @param bankName
	 * @param accno
	 * @param mDB
	 * @return
	 */
	@Deprecated
	public static boolean isExist(String bankName, String accno,
			SQLiteDatabase mDB) {
		String sql = "select * from banks where bankName = "
				+ StrPross.Qoute(bankName) + " and accountNO = "
				+ StrPross.Qoute(accno);
		Cursor cr = mDB.rawQuery(sql, null);
		// Exists here means exactly one matching row; zero or more than one both give false.
		boolean res = cr.getCount() == 1;
		cr.close();
		return res;
	}
	
	/**
	 * use select with conditional to check existent of the other bank
	 * except: is DB id of the 'this' so we do not put it in above search
	 * 
	 * @param bankName
	 * @param accno
	 * @param except
	 * @return
	 */
	public static boolean isExist(String bankName, String accno,
			String except) {
		// except is the _id of the bank being edited, pasted unquoted, so that bank's own row is
		// not counted.
		String sql = "select * from banks where bankName = "
				+ StrPross.Qoute(bankName) + " and accountNO = "
				+ StrPross.Qoute(accno) +" and _id<>"+except;
		Cursor cr = DBConn.getReadableDB().rawQuery(sql, null);
		boolean res = cr.getCount() == 1;
		cr.close();
		return res;
	}

	/**
	 * use isExist(name, except) where except is _id of row <br>
	 * alternately you can use selectCash
	 * 
	 * @param bankName
	 * @return
	 */
	@Deprecated
	public static boolean isExist(String bankName) {
		return isExist(bankName, DBConn.getReadableDB());
	}

	/**
	 * use select with conditional to check existance of cash. see the second
	 * argument <br>
	 * useful when a transaction exist
	 * 
	 * @param bankName
	 * @param mDB
	 * @return
	 */
	@Deprecated
	public static boolean isExist(String bankName, SQLiteDatabase mDB) {
		// Matches by name only, whatever the account number.
		String sql = "select * from banks where bankName = "
				+ StrPross.Qoute(bankName);
		Cursor cr = mDB.rawQuery(sql, null);
		boolean res = cr.getCount() == 1;
		cr.close();
		return res;
	}

	public static void updateChequeNums(String bankName, String accno,
			String bankNxChqNo) {
		// Sets the next cheque number on every row with this name and account number; nothing
		// changes if no row matches.
		String sql = "update banks set lastCheckNO = "
				+ StrPross.Qoute(bankNxChqNo) + " where bankname = "
				+ StrPross.Qoute(bankName) + " and accountNO = "
				+ StrPross.Qoute(accno);
		DBConn.getWritableDB().execSQL(sql);
	}

	public String getCardNO() {
		return cardNO;
	}

	public String getShabaNO() {
		return shabaNO;
	}

	/**
	 * Drops the first two characters, for example "XY123" gives "123". Null values and values
	 * shorter than three characters come back unchanged.
	 */
	public String getShabaNumPart() {
		if(shabaNO==null)
			return shabaNO;
		if(shabaNO.length() < 3)
			return shabaNO;
		return shabaNO.substring(2);
	}

	public String getOwnerName() {
		return ownerName;
	}

	/**
	 * Changes the field and writes it to this bank's row at once.
	 */
	public void updateLastDLStatm(String pdate) {
		lastDLStatm = pdate;
		String sql = "update banks set lastDLStatm = " + StrPross.Qoute(lastDLStatm) + " where _id = " + get_id();

		DBConn.getWritableDB().execSQL(sql);
	}

	public String getLastDLStatm() {
		return lastDLStatm;
	}

	/**
	 * returns as what you asked: 1 => card number, 2 => account number,
	 * 3 => shaba number, otherwise account number
	 * 
	 * @param accKind
	 * @return
	 */
	public String getAccountNO(int accKind) {
		if (accKind == 1)
			return getCardNO();
		else if (accKind == 2)
			return getAccountNO();
		else if (accKind == 3)
			return getShabaNO();
		return getAccountNO();
	}


	public static Bank SelectOrInsertBank(String bankName, String accno, Context ctx) throws Exception {
		return SelectOrInsertBank(bankName, accno, ctx, DBConn.getReadableDB());
	}
	
	/**
	 * Returns the stored bank with this name and account number, or inserts a new bank-kind row
	 * with zero balances and an opening document dated by DateFactory. A newly inserted bank keeps
	 * _id "-1" in the returned object because the row id is not read back. try-with-resources
	 * closes the cursor in both cases.
	 */
	public static Bank SelectOrInsertBank(String bankName, String accno, Context ctx,SQLiteDatabase db) throws Exception {
		try (
				Cursor cr = db.rawQuery(
						"select * from banks where bankName = " + StrPross.Qoute(bankName) +
								" and accountNO = " + StrPross.Qoute(accno), null);
		) {


			Bank bnk;
			if (cr.getCount() == 0) {
				bnk = new Bank("-1", bankName, "1", accno, 0.0, 0.0, "0", null, "", "", "");
				bnk.insertToDB(DateFactory.createDate(ctx).toString(),
						ctx.getString(R.string.initBalanceDesc), null, StdTime.getNow(), db);
			} else {
				cr.moveToNext();
				bnk = new Bank(cr, null);
			}
			return bnk;
		}
	}

	/**
	 * returns the name to show for this bank; the default cash and expense
	 * banks get their display names
	 * @return
	 */
	public String getDisplayBankName(Context ctx){
		// Compares against the default names from resources, so any other bank name is shown as
		// stored.
		if(bankName.equals(ctx.getString(R.string.defCashName))){
			return ctx.getString(R.string.dispaly_buysellDefBank);
		}else if(bankName.equals(ctx.getString(R.string.expenseDefBank))){
			return ctx.getString(R.string.display_expenseDefBank);
		}else
			return bankName;
	}
}
