/*
 * Manages one process-wide SQLiteOpenHelper for an accounting and inventory database. The static
 * connect and disconnect methods hold a single DBConn tied to the last Context, and the static
 * getters hand out the writable or readable database. onCreate builds the base tables and then
 * replays the same upgradeDB_ steps that onUpgrade applies by version threshold, so new and
 * upgraded databases reach one schema. Triggers do much of the bookkeeping: inserting or deleting
 * payments moves persons.balance and banks.balance, and invenTran rows move inventory.theCount.
 * Views embed localized strings read from oldContext when they are created, which is why rebuildDB
 * recreates them.
 */
package org.jalsadex.anrdlib.db;

import static org.jalsadex.anrdlib.util.StrPross.Qoute;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.logical.BankDefinitions;
import org.jalsadex.anrdlib.logical.ChequeStatus;
import org.jalsadex.anrdlib.logical.DocFakeValidator;
import org.jalsadex.anrdlib.logical.ExpIncm;
import org.jalsadex.anrdlib.logical.InvenTran;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StdTime;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.ToolsLib;

public class DBConn extends SQLiteOpenHelper {

	/**
	 * Context from the most recent connect. onCreate, onUpgrade and every view builder read string
	 * resources from it, so connect must have stored it before the database is first opened.
	 */
	private static Context oldContext;
	/**
	 * Shared helper instance. It is null before connect and after disconnect, and the static
	 * getters below use it without a null check.
	 */
	public static DBConn dbConn;
	/**
	 * File name passed to the SQLiteOpenHelper constructor. Every connect call overwrites it, but
	 * it only takes effect when a new DBConn is built.
	 */
	private static String DBName;
	/**
	 * Schema version passed to SQLiteOpenHelper. When it is higher than the version stored in the
	 * file, the framework calls onUpgrade with the stored value as oldVer.
	 */
	private static final int DBVer = 146;
	
	private static final boolean CAddDefCash = true;
	
	public static final int CPriceUpdate_NoChg = 1;
	public static final int CPriceUpdate_Avg = 2;
	public static final int CPriceUpdate_Latest = 3;
	public static final int CPriceUpdate_Avg_D = 4;
	public static final int CPriceUpdate_Latest_D = 5;
	
	// --------------
	public static void connect(Context c, String DBName){
		// The name is stored before any construction because the private constructor reads the
		// static DBName. The first call builds the helper. A later call with a different Context
		// object closes the old helper and builds a new one bound to that Context. A call with the
		// same Context keeps the existing helper, so a new name passed with it is not used until a
		// reconnect.
		DBConn.DBName = DBName;
		if (DBConn.dbConn == null){
			DBConn.dbConn = new DBConn(c);
			DBConn.oldContext = c;
		}
		else{
			// The Contexts are compared by reference, so a distinct Context object always forces a
			// reconnect, even if it belongs to the same component.
			if (DBConn.dbConn != null && c!=DBConn.oldContext){
				DBConn.disconnect();//disconnect old one
				DBConn.dbConn = new DBConn(c);
				DBConn.oldContext = c;
			}
		}//else
	}//connect
	//--------------------
	public static void disconnect(){
		// close() releases any open database handle. Setting the field to null lets the next
		// connect build a fresh helper instead of reusing a closed one.
		if (DBConn.dbConn != null){
			DBConn.dbConn.close();
			DBConn.dbConn = null;
		}
	}//disconnect
	//--------------------
	private DBConn(Context c){
		// Opens nothing yet. SQLiteOpenHelper creates or upgrades the file lazily on the first
		// getWritableDatabase or getReadableDatabase call, and that call is what runs onCreate or
		// onUpgrade.
		super(c, DBName, null, DBVer);
	}//constructor
	//---------------------
	public static SQLiteDatabase getWritableDB(){
		// Throws NullPointerException if connect has not run. The first call on a new or older
		// file runs onCreate or onUpgrade, including all the migrations below, on the caller's
		// thread.
		return DBConn.dbConn.getWritableDatabase();
	}//getWritableDB
	//---------------------
	public static SQLiteDatabase getReadableDB(){
		return DBConn.dbConn.getReadableDatabase();
	}//getReadableDB
	//---------------------
	@Deprecated
	public static SQLiteDatabase getReadableDB(Context cx){
		// When no instance exists, this connects with the given Context and the last stored
		// DBName. With no earlier connect, that name is still null.
		if (DBConn.dbConn == null)
			DBConn.connect(cx, DBConn.DBName);
		return DBConn.dbConn.getReadableDatabase();
	}//getReadableDB
	//---------------------
	public static DBConn getInstance(){
		// Returns null before connect or after disconnect.
		return DBConn.dbConn;
	}
	
	//---------------------
	@Override
	public void onCreate(SQLiteDatabase db) {
		//---------------------
		db.execSQL("create table persons (_id integer primary key autoincrement, " +
				"fullname nvarchar(60) not null, balance float default 0" +
				", mobilephone nvarchar(60), tels nvarchar(120), addr nvarchar(255)" +
				", desc nvarchar(255), accountNO1 nvarchar(255), accountNO2 nvarchar(255)" +
				", introducer nvarchar(60), email nvarchar(60)" +
				");");
		// The unique index makes an insert or rename to an existing fullname fail with a
		// constraint error. SQLite identifiers are case-insensitive, so fullName resolves to the
		// fullname column.
		db.execSQL("create unique index ixName on persons(fullName);");
		//---------------------
		db.execSQL("create table banks (_id integer primary key autoincrement, " +
				"bankname nvarchar(60) not null);");
		// Unique on the name alone for now. upgradeDB_101 replaces it with a unique (bankname,
		// accountNO) index, so one bank name can then hold several account numbers.
		db.execSQL("create unique index ixBank on banks(bankname);");
		
		// Creates bankDefinitions and the extra banks columns. Every statement in that method
		// swallows its own failure, so the repeat calls from upgradeDB_99, upgradeDB_101 and
		// addBankEntities later in onCreate skip whatever already exists.
		createBankDefTbl_UpdateBanksTbl(db);
		
		//---------------------
		db.execSQL("create table expIncms (_id integer primary key autoincrement, " +
				"expIncmname nvarchar(60) not null" +
				");");
		// upgradeDB_101 depends on this index. Its per-name inserts catch the duplicate error, so
		// names already present are skipped one by one.
		db.execSQL("create unique index ixExpIncm on expIncms(expIncmname);");
		//---------------------
		db.execSQL("create table payments (_id integer primary key autoincrement, " +
				"personId integer, invoiceId integer, " +
				"docKind integer, inDate nvarchar(10) not null," +
				" docNum nvarchar(20), docDate nvarchar(10), " +
				" docAmount float default 0, " +
				"docDesc nvarchar(200), docDesc2 nvarchar(200)" +
				", docDesc3 nvarchar(200), inTime nchar(6)" +
				", FOREIGN KEY(personId) REFERENCES persons(_id));");
		// Indexes payments by inDate, which the views below sort and filter on.
		db.execSQL("create index ixDatePay on payments(inDate);");
		
		//---------------------
		db.execSQL("alter table payments add column hasAddInfo integer default 0");

		//---------------------
		db.execSQL(this.getVPaymentStr());
		//---------------------
		db.execSQL("CREATE TRIGGER trgIns_perBal after insert ON payments" +
				" begin update persons set balance = balance + NEW.docAmount" +
				" where persons._id = NEW.personId;" +
				" end;");
		// Creates inventory, invenTran, the vInvenTran view and the stock and price triggers. It
		// runs before the delete trigger below, whose body also deletes the payment's invenTran
		// rows.
		upgradeDB_35(db);
		//---------------------
		db.execSQL("CREATE TRIGGER trgDel_perBal after delete ON payments" +
				" begin update persons set balance = balance + " +
				"(-1) * OLD.docAmount" +
				" where persons._id = OLD.personId; " +
				" delete from invenTran where docId = OLD._id;" +
				" end;");
		// The table starts with three columns. upgradeDB_95 adds retSell and retBuy, so the
		// five-value insert further down must come after that step.
		db.execSQL("create table invoiceNums (_id integer primary key, " +
				"sell int default 0, buy int default 0 " +
				");");
		//---------------------
		this.upgradeDB_45(db);
		// Builds vMobInvenTranWithDate and vMobProfit2 on top of vInvenTran and vMobPayFull, which
		// upgradeDB_35 and upgradeDB_45 created. On a fresh database its price1 update finds no
		// rows.
		this.upgradeDB_49(db);
		// On an empty database this mostly creates structure: the bank triggers, chequeStatus, the
		// report views and otherBanks. Its data rewrites and balance corrections find nothing to
		// change in the new tables.
		this.addBankEntities(db);
		// Drops vPayments, vMobPayFull, vMobInvenTranWithDate, vMobProfit2 and trgIns_invenTran
		// without "if exists", so those must already exist, as the earlier steps ensure. It then
		// recreates them in their current form.
		this.upgradeDB_95(db);
		this.upgradeDB_98(db);
		this.upgradeDB_99(db);
		// Seeds the single counter row with _id 1 and all counters at zero. upgradeDB_136 later
		// adds preSell, which gets its default of 0 in this row.
		db.execSQL("insert into invoiceNums values(1,0,0,0,0)");
		
		// Adds the barcode and imagePath columns to inventory.
		this.upgradeDB_100(db);
		// Needs trgIns_bankBal, trgDel_bankBal and the report views from addBankEntities, because
		// it drops and recreates them. It also inserts the bank definitions that upgradeDB_133
		// looks up by name.
		this.upgradeDB_101(db);
		
		// Adds the VDailyRep view.
		this.upgradeDB_130(db);
		// Marks every article as articleKind 1 and recreates the stock triggers so that they only
		// adjust articles of that kind.
		this.upgradeDB_132(db);
		// Looks up bank definitions by their localized names, so it has to follow upgradeDB_101,
		// which inserts those names.
		this.upgradeDB_133(db);
		// Adds rowDiscount and rowDesc to invenTran and rebuilds the views that use them.
		this.upgradeDB_134(db);
		this.upgradeDB_135(db);
		// Creates the temporary payment and transaction tables.
		this.upgradeDB_136(db);
		
		// Removes trgSetSellPrice, so a database built here ends without the trigger that
		// upgradeDB_35 and upgradeDB_95 created.
		this.upgradeDB_137(db);
		
		// Calls AccDoc.createInvenInitDoc before its loop even when inventory is empty, so a new
		// database also gets that document.
		this.upgradeDB_138(db);
		
		// Adds the VAT columns to inventory and invenTran.
		this.upgradeDB_139(db);
		
		// Adds the VAT columns to invenTranTemp and recreates vMobInvTranPerson.
		this.upgradeDB_141(db);
		
		// Runs after all schema steps. onUpgrade also calls it after its version blocks, whatever
		// the old version was.
		this.manageExpenseAPPData(db);
		
		// Adds imagePath to billAddInfo.
		this.upgradeDB_144(db);
		//---------------------
	}//onCreate
	//--------------------
	private void upgradeDB_144(SQLiteDatabase db) {
		// ALTER TABLE ADD COLUMN fails if the column already exists, so this step may run only
		// once per database. The version checks in onCreate and onUpgrade guarantee that.
		db.execSQL("alter table billAddInfo add column imagePath nvarchar(255) default '' ");
	}//upgradeDB_144
	//-------------------
	private void manageExpenseAPPData(SQLiteDatabase db) {
		System.out.println("***mng 1");
		// Only the expense-app build does anything here. It passes the default expense bank name
		// and account, both read from oldContext, together with the db being created or upgraded.
		// Any exception is printed and swallowed, so a failure does not abort onCreate or
		// onUpgrade.
		if (ToolsLib.isExpenseApp())
			try{
				System.out.println("***mng 2");
				Bank.SelectOrInsertBank(Bank.getDefBankEXPAPP(oldContext), 
						Bank.getDefBankAccEXPAPP(oldContext), oldContext, db);
				System.out.println("***mng 3");
			}catch (Exception e){
				System.out.println("***Error manageExpenseAPPData:" +e.getMessage());
			}
	}//manageExpenseAPPData
	//----------------------
	private void upgradeDB_141(SQLiteDatabase db) {
		// These columns mirror the VAT columns that upgradeDB_139 added to invenTran, so rows can
		// be copied between the two tables field for field.
		db.execSQL("alter table invenTranTemp add column VATPercent float default 0");
		db.execSQL("alter table invenTranTemp add column VATVal float default 0");
		db.execSQL("alter table invenTranTemp add column VATInc integer default 0");
		
		// The view is recreated so that its definition can reference VATVal. getVMobInvTranPerson
		// falls back to a definition without rowDiscount and VAT if the richer one fails.
		db.execSQL("drop view if exists vMobInvTranPerson");
		this.getVMobInvTranPerson(db);
	}//upgradeDB_141
	//----------------------
	private void upgradeDB_139(SQLiteDatabase db) {
		// VAT rate and included flag on the article, with rate, amount and included flag on each
		// transaction row. Existing rows get 0 from the defaults.
		db.execSQL("alter table inventory add column VAT float default 0");
		db.execSQL("alter table inventory add column VATIncluded integer default 0");
		db.execSQL("alter table invenTran add column VATPercent float default 0");
		db.execSQL("alter table invenTran add column VATVal float default 0");
		db.execSQL("alter table invenTran add column VATInc integer default 0");
		
		// Recreated here so the view can include VATVal, which exists only from this step onward.
		db.execSQL("drop view if exists vMobInvTranPerson");
		this.getVMobInvTranPerson(db);
	}//upgradeDB_139
	//----------------------
	private void upgradeDB_138(SQLiteDatabase db) {
		//for each article where articleKind = 1, compare the inventory count to the
		//sum of invenTran.theCount * invenTran.unitMulti for the article.
		//If they differ, record the difference in the 'inventory init doc'
		//and set the inventory count back to its value before the record
		
		Cursor c = db.rawQuery("select b._id, b.theCount as invenCount, sum(a.theCount * a.unitMulti) as tranCount, " +
				"b.theUnit1, b.articleName " +
				"from inventory b left outer join invenTran a on a.articleId = b._id where articleKind=1 group by 1, 2", null);
		// The document is created once, before the loop, so every article whose count differs gets
		// its difference row in the same document. An article with no invenTran rows gets a NULL
		// sum, which getDouble reads as 0, so its whole stock becomes the difference.
		int idDocIniInventory = AccDoc.createInvenInitDoc(db);
		double invenCount;
		double tranCount;
		// Nested in the transaction the helper already holds during onCreate or onUpgrade. The
		// adjustments and the count resets commit or roll back together.
		db.beginTransaction();
		try{ 
			while(c.moveToNext()){
				invenCount = c.getDouble(1);
				tranCount = c.getDouble(2);
				// Exact double comparison, so even a tiny floating-point gap produces an
				// adjustment row. Example: inventory 10 and transactions summing to 7 record a
				// difference of 3.
				if (invenCount!=tranCount){
					// Records the difference against the init document and article _id in the
					// article's base unit theUnit1. The result is that invenTran sums match
					// theCount from now on.
					InvenTran.updateInvenTranInitValue(Integer.toString(idDocIniInventory), 
							c.getString(0), Double.toString(invenCount-tranCount), c.getString(3), 
							"0", "0", db);
					// Any row inserted into invenTran fires trgIns_invenTran, which adds theCount
					// * unitMulti to the stock. Writing the count read before the loop back keeps
					// the stock at its value before the adjustment, for example 10 rather than 13
					// in the case above.
					db.execSQL("update inventory set theCount = " +invenCount+ " where _id = "+c.getString(0));
				}
			}
			db.setTransactionSuccessful();
		}finally{
			db.endTransaction();
			// The cursor is closed together with the transaction, even when an adjustment throws.
			c.close();
		}
	}//upgradeDB_138
	//----------------------
	private void upgradeDB_137(SQLiteDatabase db) {
		// From this version onward, inserting a sale no longer overwrites inventory.priceSell.
		db.execSQL("drop trigger if exists trgSetSellPrice");
	}//upgradeDB_137
	//-----------------------
	private void upgradeDB_136(SQLiteDatabase db) {
		//create payments temp
		db.execSQL("create table paymentsTemp (_id integer primary key autoincrement, " +
				"personId integer, invoiceId integer, " +
				"docKind integer, inDate nvarchar(10) not null," +
				" docNum nvarchar(20), docDate nvarchar(10), " +
				" docAmount float default 0, " +
				"docDesc nvarchar(200), docDesc2 nvarchar(200)" +
				", docDesc3 nvarchar(200), inTime nchar(6)" +
				", hasAddInfo integer default 0" +
				", FOREIGN KEY(personId) REFERENCES persons(_id));");
		// The temporary tables copy the payments and invenTran layouts but get no balance or stock
		// triggers. Rows here never touch persons.balance, banks.balance or inventory.theCount.
		// Their only trigger deletes the child invenTranTemp rows when a paymentsTemp row is
		// deleted.
		db.execSQL("create index ixDatePayTmp on paymentsTemp(inDate);");

		//-------
		db.execSQL("create table invenTranTemp (_id integer primary key autoincrement, " +
				"articleId integer, docId integer, theCount float, theUnit nvarchar(50)" +
				", unitMulti float, price1 float, price float" +
				", rowDiscount float default 0, rowDesc nvarchar(70) default ''" +
				", FOREIGN KEY(articleId) REFERENCES inventory(_id)" +
				", FOREIGN KEY(docId) REFERENCES paymentsTemp(_id)" +
				");");

		//-------
		db.execSQL("alter table invoiceNums add column preSell integer default 0");
		
		//-------
		this.createVInvenTranTmp(db, "vInvenTranTemp", "invenTranTemp");
		
		//-------
		db.execSQL("CREATE TRIGGER trgDel_payTmp after delete ON paymentsTemp" +
				" begin" +
				" delete from invenTranTemp where docId = OLD._id;" +
				" end;");
		
	}//upgradeDB_136
	//----------------------
	private void upgradeDB_135(SQLiteDatabase db) {
		// Only drops and recreates vMobInvTranPerson, with its current definition and string
		// resources.
		db.execSQL("drop view if exists vMobInvTranPerson");
		this.getVMobInvTranPerson(db);
	}//upgradeDB_135
	//----------------------
	private void upgradeDB_134(SQLiteDatabase db) {
		// Existing rows get discount 0 and an empty description, so profit and amount expressions
		// that subtract rowDiscount still hold for old data.
		db.execSQL("alter table invenTran add column rowDiscount float default 0");
		db.execSQL("alter table invenTran add column rowDesc nvarchar(70) default ''");
		
		// The view is recreated so that its "a.*" and profit expression pick up the new
		// rowDiscount column. A view selecting "*" keeps the column list it had when it was
		// created.
		db.execSQL("drop view if exists vMobInvenTranWithDate");
		this.getStrVMobInvenTranWithDate(db);
		
		// Dropped without "if exists", so vMobProfit2 must already exist, as upgradeDB_49 ensures.
		db.execSQL("drop view vMobProfit2");
		this.getStrVMobProfit2(db);
	}//upgradeDB_134
	//----------------------
	private void upgradeDB_133(SQLiteDatabase db) {
		// Existing statement rows get a NULL bank definition. The inner joins in vWebBankStatm2
		// therefore leave them out until the column is filled.
		db.execSQL("alter table webBankStatm add column bankDefDBId integer default null REFERENCES bankDefinitions(_id)");
		
		db.execSQL("create table BankSMSNOs (_id integer primary key autoincrement, " +
				"bankDefDBId integer,  SMSNO nvarchar(30) not null" +
				", FOREIGN KEY(bankDefDBId) REFERENCES bankDefinitions(_id)" +
				");");
		// A sender number can belong to only one bank definition. Inserting the same number twice
		// fails with a constraint error, which aborts the upgrade.
		db.execSQL("create unique index ixUQSMSNO on BankSMSNOs(SMSNO);");
		
		
		// Inner join: only statement rows whose bankDefDBId matches a bankDefinitions row appear,
		// with that definition's name and bankDefId.
		db.execSQL("create view vWebBankStatm2 as " +
				"select a.*, b.bankName as bankName, b.bankDefId as bankDefId " +
				" from webBankStatm a inner join bankDefinitions b on a.bankDefDBId = b._id");
		
		// Shows each sender number with its bank's name and bankDefId, for matching incoming
		// messages to a bank definition.
		db.execSQL("create view vBankSMSNOs as " +
				"select a.*, b.bankName as bankName, b.bankDefId as bankDefId" +
				" from bankSMSNOs a inner join bankDefinitions b on a.bankDefDBId = b._id");

		//==============
		int dbId;
		
		// Each bank is found through the same localized string resource that addBankDefinitions
		// used to insert it. If the resources of oldContext resolve to different text than at that
		// time, the lookup finds no row. Every string listed after a bank is stored as one of its
		// sender numbers.
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrAyandeh));
		this.insertSMSNO(db, dbId, "200042");
		this.insertSMSNO(db, dbId, "20004001");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrEghtesadNovin));
		this.insertSMSNO(db, dbId, "200050");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrAnsar));
		this.insertSMSNO(db, dbId, "200036");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrIranZamin));
		this.insertSMSNO(db, dbId, "300069000");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrTejarat));
		this.insertSMSNO(db, dbId, "100080");
		this.insertSMSNO(db, dbId, "TejaratBank");
		this.insertSMSNO(db, dbId, "50001080");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrDey));
		this.insertSMSNO(db, dbId, "Day Bank");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrRefah));
		this.insertSMSNO(db, dbId, "300066");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrSaman));
		this.insertSMSNO(db, dbId, "20000");
		this.insertSMSNO(db, dbId, "Saman Bank");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrSarmayeh));
		this.insertSMSNO(db, dbId, "300058");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrSepah));
		this.insertSMSNO(db, dbId, "200015");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrSina));
		this.insertSMSNO(db, dbId, "300028");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrShahr));
		this.insertSMSNO(db, dbId, "200035");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrSaderat));
		this.insertSMSNO(db, dbId, "200060");
		this.insertSMSNO(db, dbId, "200040");
		this.insertSMSNO(db, dbId, "20004008");
		this.insertSMSNO(db, dbId, "700719");
		this.insertSMSNO(db, dbId, "BankSaderat");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrMaskan));
		this.insertSMSNO(db, dbId, "500094");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrMellat));
		this.insertSMSNO(db, dbId, "Bank Mellat");
		this.insertSMSNO(db, dbId, "20003304");
		this.insertSMSNO(db, dbId, "30003304");
		this.insertSMSNO(db, dbId, "30007505");
		this.insertSMSNO(db, dbId, "30007501");
		this.insertSMSNO(db, dbId, "200033");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrMelli));
		this.insertSMSNO(db, dbId, "20004000");
		this.insertSMSNO(db, dbId, "200044");
		this.insertSMSNO(db, dbId, "700717");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrMehreEghtesad));
		this.insertSMSNO(db, dbId, "200089");
		this.insertSMSNO(db, dbId, "1000089");
		this.insertSMSNO(db, dbId, "MEHREQTESAD");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrParsian));
		this.insertSMSNO(db, dbId, "300054");
		this.insertSMSNO(db, dbId, "200082");
		this.insertSMSNO(db, dbId, "500024");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrPassargad));
		this.insertSMSNO(db, dbId, "B.Pasargad");
		this.insertSMSNO(db, dbId, "30009000");
		this.insertSMSNO(db, dbId, "20009000");
		this.insertSMSNO(db, dbId, "500019000");
		this.insertSMSNO(db, dbId, "1000900");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrKeshavarzi));
		this.insertSMSNO(db, dbId, "300081301");
		this.insertSMSNO(db, dbId, "5000181301");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrGardeshgari));
		this.insertSMSNO(db, dbId, "2000300");
		//------
		dbId = this.getBankDefDBIdFromName(db, oldContext.getString(R.string.bnkStrPostBank));
		this.insertSMSNO(db, dbId, "200029");
		this.insertSMSNO(db, dbId, "100029");
		//-----------------------------		
	}//upgradeDB_133
	//-----------------------------
	private int getBankDefDBIdFromName(SQLiteDatabase db, String bankName) {
		// The name is embedded with Qoute. moveToFirst's result is ignored, so when no row
		// matches, getInt on the empty cursor throws and stops upgradeDB_133. The cursor is closed
		// in either case.
		Cursor c = db.rawQuery("select _id from bankDefinitions where bankName = " + Qoute(bankName), null);
		try{
			c.moveToFirst();
			return c.getInt(0);
		}finally{
			c.close();
		}
	}//getBankDefDBIdFromName
	//----------------------
	private void insertSMSNO(SQLiteDatabase db, int bankDefDBId, String SMSNO) {
		// Each call adds one row and relies on the unique SMSNO index to reject repeats.
		db.execSQL("insert into bankSMSNOs (bankDefDBId, SMSNO) values(" +
				bankDefDBId + "," + Qoute(SMSNO) + ")");
	}//insertSMSNO
	//----------------------
	private void upgradeDB_132(SQLiteDatabase db) {
		// The column is added with default 1, and the update then sets every existing article to
		// articleKind 1. The recreated stock triggers only adjust articles of that kind.
		db.execSQL("alter table inventory add column articleKind integer default 1");
		db.execSQL("update inventory set articleKind = 1");
		
		// Both triggers are dropped without "if exists" and recreated with the articleKind = 1
		// filter. Articles of any other kind then keep their stored theCount when transactions are
		// added or removed.
		db.execSQL("drop trigger trgIns_invenTran");
		db.execSQL(this.getStrTrgIns_invenTran());
		
		db.execSQL("drop trigger trgDel_invenTran");
		db.execSQL(this.getStrTrgDel_invenTrans());
		
	}//upgradeDB_132
	//-----------------------------
	private void upgradeDB_131(SQLiteDatabase db) {
		double sum;
		// Sums docKind 3 and 4 rows recorded under the default cash name but with a different
		// account number. Those rows moved a banks row that does not match the default cash
		// account.
		Cursor c = db.rawQuery("select sum(docAmount) from payments " +
				" where docKind in (3, 4) " +
				" and docDesc = " + Qoute(Bank.getDefaultCash(oldContext)) +
				" and docDesc2<>" + Qoute(Bank.getDefaultCashAccNO(oldContext)),
				null);
		try{
			c.moveToNext();
			// The sign is flipped because trgIns_bankBal subtracts docAmount. Example: misfiled
			// rows totalling 500 give sum -500, and adding -500 to the default cash account moves
			// it the way the insert trigger would have.
			sum = c.getDouble(0) * -1;
			// If the query fails, a message is shown and nothing is added to the balance.
			c.close();
		}catch (Exception e){
				MessDlg.simpleMess(oldContext, oldContext.getString(R.string.errHolderAdjust2));
			c.close();
			sum = 0;
		}
		
		// The sum has to be taken before this update, because afterwards no row still matches the
		// filter. The UPDATE fires no insert or delete triggers, so the balance change below has
		// to be applied by hand.
		db.execSQL("update payments set " +
				" docDesc2 = " + Qoute(Bank.getDefaultCashAccNO(oldContext)) +
				" where docKind in (3,4) " +
				" and docDesc = " + Qoute(Bank.getDefaultCash(oldContext)) +
				" and docDesc2<>" + Qoute(Bank.getDefaultCashAccNO(oldContext)));
		
		db.execSQL("update banks set balance = balance + " +sum
				+ " where bankname = " + Qoute(Bank.getDefaultCash(oldContext))
				+ " and accountNO = " + Qoute(Bank.getDefaultCashAccNO(oldContext)));
		
	}//upgradeDB_131
	//-----------------------------
	private void upgradeDB_101_2(SQLiteDatabase db) {
		
		// Links each person to bank accounts. kind selects how accNum is read, and vPersonAccounts
		// labels kinds 1 to 4.
		db.execSQL("create table personAccounts (_id integer primary key autoincrement" +
				", personId integer,  bankDefDBId integer" +
				",  branchNameDesc nvarchar(60)" +
				",  kind integer, accNum nvarchar(50), ownerName nvarchar(60)" +
				", FOREIGN KEY(personId) REFERENCES persons(_id)," +
				" FOREIGN KEY(bankDefDBId) REFERENCES bankDefinitions(_id) " +
				");");
		
		// Ties a document to one of the person accounts above.
		db.execSQL("create table bankTranAddInfo (_id integer primary key autoincrement" +
				", docId integer,  accountId integer" +
				",  basedOnBankTran integer default 0" +
				", FOREIGN KEY(docId) REFERENCES persons(_id)," +
				" FOREIGN KEY(accountId) REFERENCES personAccounts(_id) " +
				");");
		
		
		// The labels are localized strings from oldContext, fixed when the view is created. A kind
		// outside 1 to 4 gets a NULL strKind. Inner joins leave out accounts whose person or bank
		// definition row is missing.
		db.execSQL("create view vPersonAccounts as" +
				" select a._id as _id, a.personId, a.bankDefDBId" +
				", a.branchNameDesc, a.kind" +
				", case a.kind" +
				" 	when 1 then " + Qoute(oldContext.getString(R.string.strAKCardBank)) +
				" 	when 2 then " + Qoute(oldContext.getString(R.string.strAKAccountNO)) +
				" 	when 3 then " + Qoute(oldContext.getString(R.string.strAKShabaNO)) +
				" 	when 4 then " + Qoute(oldContext.getString(R.string.strAKOther)) +
				" end as strKind" +
				", a.accNum, a.ownerName" +
				", c.bankDefId, c.bankName, c.userName, c.pass, c.isOpenBanking, c.tosanBankId,b.fullName, b.balance" +
				", b.mobilephone, b.tels, b.addr, b.desc, b.accountNO1" +
				", b.accountNO2, b.introducer, b.email" +
				" from personAccounts a inner join persons b on a.personId = b._id " +
				" inner join bankDefinitions c on a.bankDefDBId = c._id");
		
	}//upgradeDB_101_2
	//-----------------------------
	private void upgradeDB_101(SQLiteDatabase db) {

		// Removes the automatic purchase-price trigger. After this, inventory.priceBuy changes
		// only through explicit updates.
		db.execSQL("drop trigger if exists trgSetBuyPrice");
		
		// Seeds expense and income names from the localized ArrBillTypes array.
		String[] ArrBillTypes = oldContext.getResources().getStringArray(R.array.ArrBillTypes);
		
		for(String billType:ArrBillTypes){ // add ExpIncm types...
			// Each insert has its own try, so a name already present is skipped by the unique
			// ixExpIncm index and the rest are still inserted.
			try{
				db.execSQL("insert into expIncms (expIncmname) values(" +
						Qoute(billType) + ")");
			}catch (Exception e){
				e.printStackTrace();
			}
		}//for
		
		// Called again so that databases coming from any older path get bankDefinitions and all
		// the banks columns. Every step that already exists is silently skipped.
		createBankDefTbl_UpdateBanksTbl(db);
		// Writes each bank's account number into docDesc2 of its payments. The recreated balance
		// triggers below match on both name and account number.
		correctBanksAccNOs(db);
		
		// Recreated so that inserts and deletes of docKind 16 rows also move bank balances,
		// matched by name and account number.
		db.execSQL("drop trigger if exists trgIns_bankBal");
		db.execSQL(this.getTrgInsBankBal());
		
		db.execSQL("drop trigger if exists trgDel_bankBal");
		db.execSQL(this.getTrgDelBankBal());
		
		// The report views are rebuilt so that they include docKind 16 rows and the current string
		// resources.
		db.execSQL("drop view if exists vRepBank");
		db.execSQL(this.getVRepBank());
		
		db.execSQL("drop view if exists vRepCash");
		db.execSQL(this.getVRepCash());
		
		db.execSQL("drop view if exists vRepChequeOut");
		db.execSQL(this.getVRepChequeOut());
		
		//--------
		db.execSQL("drop view if exists vMobInvenTranWithDate");
		this.getStrVMobInvenTranWithDate(db);
		
		// The column may already exist from the version 61 path, and the failing ALTER is then
		// ignored.
		try{
			db.execSQL("alter table payments add column hasAddInfo integer default 0");
		}catch (Exception e){
		}
		
		// Holds extra data for a payment document; payments.hasAddInfo marks the documents that
		// have such a row.
		db.execSQL("create table billAddInfo (_id integer primary key autoincrement, " +
				"docId integer, billId nvarchar(30), payId nvarchar(30), basedOnBankTran integer default 0, FOREIGN KEY(docId) REFERENCES payments(docId));");
		
		//--------
		createTransferDocDetail(db);
		
		//--------
		db.execSQL("create table webBankStatm(_id integer primary key autoincrement" +
					", bankAccId integer,  converted integer" +
					", serial_number nvarchar(50), statement_serial nvarchar(50)" +
					", serial nvarchar(50), dateEng nvarchar(20)" +
					", datePer nvarchar(10), timePer nvarchar(6), tranfer_amount float, balance float" +
					", reference_number nvarchar(50), desc nvarchar(255) " +
					", userNote nvarchar(255) " +
					", branch_code nvarchar(20), branch_name nvarchar(50)" +
					", agent_branch_code nvarchar(20), agent_branch_name nvarchar(50)" +
					", FOREIGN KEY(bankAccId) REFERENCES banks(_id)" +
					");");
		
		// Inner join: statement rows show only when their banks row exists. The row's bankDefId is
		// exposed as bankDefDBId.
		db.execSQL("create view vWebBankStatm as select a.*, b.bankName as bankName, b.kind as kind" +
				", b.accountNO as accountNO, b.balance as bnkTblBalance " +
				",b.cardNO as cardNO, b.shabaNO as shabaNO, b.ownerName as ownerName" +
				", b.bankDefId as bankDefDBId, b.lastDLStatm as lastDLStatm from webBankStatm a" +
				" inner join banks b on a.bankAccId = b._id");

		// Must run before upgradeDB_133, which looks these definitions up by name, and before
		// vOwnerAccounts is used, since that view inner-joins them.
		this.addBankDefinitions(db);
		
		// Replaced by a composite unique index, so the same bank name may repeat with different
		// account numbers but one pair cannot appear twice.
		db.execSQL("drop index ixBank");
		db.execSQL("create unique index ixBank on banks(bankname, accountNO)");
		
		// Creates personAccounts, bankTranAddInfo and vPersonAccounts.
		this.upgradeDB_101_2(db);
		// Creates vOwnerAccounts, which needs banks.bankDefId and bankDefinitions from the steps
		// above.
		this.upgradeDB_101_3(db);
		
		// Runs last so that payments and banks rows using the default cash name share the default
		// cash account number, which the balance triggers match on.
		this.doubleCheckDefCash(db);
		//--------
	}//upgradeDB_101
	//--------
	private void doubleCheckDefCash(SQLiteDatabase db) {
		
		// Applies to every docKind, not only cash kinds. Any payment whose docDesc equals the
		// default cash name gets the default cash account number.
		db.execSQL("update payments set  docDesc2 = " + Qoute(Bank.getDefaultCashAccNO(oldContext)) +
				" where docDesc = " + Qoute(Bank.getDefaultCash(oldContext)));
		// Every banks row named like the default cash gets the same account number, so
		// trgIns_bankBal and trgDel_bankBal find it for the payments updated above.
		db.execSQL("update banks set  accountNO = " + Qoute(Bank.getDefaultCashAccNO(oldContext)) +
				" where bankname = " + Qoute(Bank.getDefaultCash(oldContext)));
	}//doubleCheckDefCash
	//--------
	private void createTransferDocDetail(SQLiteDatabase db) {
		// Detail rows record where a transfer went: destination account kind and number.
		String sql = "create table TransferDocDetail (_id integer primary key autoincrement" +
				", sourceTransId integer, destAccKind integer, destAccNO nvarchar(40), basedOnBankTran integer default 0" +
				", FOREIGN KEY(sourceTransId) REFERENCES payments(docId))";
		db.execSQL(sql);
		
		// Deleting a payment deletes its TransferDocDetail rows, keyed on the payment _id.
		db.execSQL("CREATE TRIGGER trgDel_transDoc after delete ON payments" +
				" begin" +
				" \tdelete from TransferDocDetail where sourceTransId = OLD._id;" +
				" end;");
	}//createTransferDocDetail
	//-----------------------
	private void createBankDefTbl_UpdateBanksTbl(SQLiteDatabase db) {
		// Every statement has its own empty catch, so a step that fails, for example because the
		// table, index or column already exists, is skipped and the next still runs. This is what
		// lets the method be called from onCreate, addBankEntities, upgradeDB_99 and upgradeDB_101
		// on the same database.
		try{
			db.execSQL("create table bankDefinitions (_id integer primary key autoincrement" +
					", bankDefId integer not null, " +
					" bankName nvarchar(40) not null" +
					", userName nvarchar(30), pass nvarchar(30)" +
					", isOpenBanking integer default 0" +
					", tosanBankId nvarchar(30)" +
					", accessToken nvarchar(255) default ''" +
					", token_type nvarchar(50) default ''" +
					", refreshToken nvarchar(255) default ''" +
					", expires_in integer default 0" +
					", tokenRetrieved integer default 0" +
					", expires_refresh_token integer default 0" +
					");");
		}catch (Exception e){
		}
		try{
			// Bank definition names are unique. upgradeDB_133 relies on this when it looks rows up
			// by name.
			db.execSQL("create unique index bankDefNameIX on bankDefinitions(bankName)");
		}catch (Exception e){}
		
		//--------
		try{
			db.execSQL("alter table banks add column kind integer");
		}catch(Exception e){}
		try{
			db.execSQL("alter table banks add column accountNO nvarchar(40) ");
		}catch(Exception e){}
		try{
			db.execSQL("alter table banks add column balance float ");
		}catch(Exception e){}
		try{
			db.execSQL("alter table banks add column initBalance float ");
		}catch(Exception e){}
		try{
			db.execSQL("alter table banks add column lastCheckNO nvarchar(40)");
		}catch(Exception e){}
		try{
			db.execSQL("alter table banks add column cardNO nvarchar(40) default '' ");
		}catch(Exception e){}
		try{
			db.execSQL("alter table banks add column shabaNO nvarchar(40) default '' ");
		}catch(Exception e){}
		try{
			db.execSQL("alter table banks add column ownerName nvarchar(60) default '' ");
		}catch(Exception e){}
		try{
			db.execSQL("alter table banks add column bankDefId integer default null REFERENCES bankDefinitions(_id)");
		}catch(Exception e){}
		try{
			// SQLite requires a non-NULL default when a NOT NULL column is added to an existing
			// table, and existing rows get this constant.
			db.execSQL("alter table banks add column lastDLStatm nchar(20) not null default '0000-00-00T00:00:00Z'");
		}catch(Exception e){}
		
	}//createBankDefTbl_UpdateBanksTbl
	//---------------------
	private void upgradeDB_101_3(SQLiteDatabase db) {
		
		// Unpivots each banks row of kind 1 into up to three rows, one for each non-empty number:
		// card (accKind 1), account (accKind 2) and shaba (accKind 3). Example: a bank with cardNO
		// and accountNO set and an empty ShabaNO gives two rows. Banks without a matching
		// bankDefinitions row are left out. ShabaNO resolves to shabaNO because SQLite names are
		// case-insensitive.
		String sql = "create view vOwnerAccounts as " +
			  " select a._id as _id, a.bankName as userBankName, a.kind" +
			  ", a.cardNO as accNum, 1 as accKind, " +
			  Qoute(oldContext.getString(R.string.strAKCardBank)) + " as strAccKind " +
			  ", a.balance, a.initBalance" +
			  ", a.lastCheckNO, a.ownerName, a.bankDefId as bankDefDBId" +
			  ", b.bankDefId" +
			  ", b.bankName as formalBankName,b.isOpenBanking, b.tosanBankId" +
			  " from banks a inner join bankDefinitions b on a.bankDefId = b._id" +
			  " where a.cardNO<>'' and a.kind = 1" +
			  //
			  " union all select a._id as _id, a.bankName as userBankName, a.kind" +
			  ", a.accountNO as accNum, 2 as accKind, " +
			  Qoute(oldContext.getString(R.string.strAKAccountNO)) + " as strAccKind " +
			  ", a.balance, a.initBalance" +
			  ", a.lastCheckNO, a.ownerName, a.bankDefId as bankDefDBId" +
			  ", b.bankDefId" +
			  ", b.bankName as formalBankName,b.isOpenBanking, b.tosanBankId" +
			  " from banks a inner join bankDefinitions b on a.bankDefId = b._id" +
			  " where a.accountNO<>'' and a.kind = 1" +
			  //
			  " union all select a._id as _id, a.bankName as userBankName, a.kind" +
			  ", a.ShabaNO as accNum, 3 as accKind, " +
			  Qoute(oldContext.getString(R.string.strAKShabaNO)) + " as strAccKind " +
			  ", a.balance, a.initBalance" +
			  ", a.lastCheckNO, a.ownerName, a.bankDefId as bankDefDBId" +
			  ", b.bankDefId" +
			  ", b.bankName as formalBankName, b.isOpenBanking, b.tosanBankId" +
			  " from banks a inner join bankDefinitions b on a.bankDefId = b._id" +
			  " where a.ShabaNO<>'' and a.kind = 1";
		db.execSQL(sql);
		
	}//upgradeDB_101_3
	//-----------------------
	private void correctBanksAccNOs(SQLiteDatabase db) {
		// For every banks row of kind 1, its account number is written into payments with docKind
		// 6, 7, 8 or 16 that carry its name. If two banks rows share a name, the one read last
		// sets the number.
		Cursor c = db.rawQuery("select * from banks where kind = 1", null);
		Bank tmpBank;
		while(c.moveToNext()){
			// The Bank constructor reads the current cursor row. A null second argument is
			// accepted here.
			tmpBank = new Bank(c, null);
			db.execSQL("update payments set docDesc2 = " +
					Qoute(tmpBank.getAccountNO()) + " where docDesc = " +
					Qoute(tmpBank.getBankName()) + " and  docKind in (6, 7, 8, 16)");
		}//while
		c.close();
	}//correctBanksAccNOs
	//-----------------------
	private void addBankDefinitions(SQLiteDatabase db) {
		
		BankDefinitions bankDef;
		
		// Every name comes from a string resource. upgradeDB_133 later finds these rows by the
		// same resource strings, so the resources used here decide what it can look up.
		bankDef = new BankDefinitions(1, 1, oldContext.getString(R.string.bnkStrOthers), "", "", 3, "");
		bankDef.insertToDB(db);
		
		bankDef = new BankDefinitions(1, 2, oldContext.getString(R.string.bnkStrShahr), "", "", 2, "CIYBIR");
		bankDef.insertToDB(db);
		
		bankDef = new BankDefinitions(1, 3, oldContext.getString(R.string.bnkStrAnsar), "", "", 2, "ANSBIR");
		bankDef.insertToDB(db);
		
		bankDef = new BankDefinitions(1, 4, oldContext.getString(R.string.bnkStrMehreEghtesad), "", "", 2, "MEDBIR");
		bankDef.insertToDB(db);
		
		bankDef = new BankDefinitions(1, 5, oldContext.getString(R.string.bnkStrDey), "", "", 2, "DAYBIR");
		bankDef.insertToDB(db);
		
		bankDef = new BankDefinitions(1, 6, oldContext.getString(R.string.bnkStrGharzolHassanehMehrIran), "", "", 2, "MEHRIR");
		bankDef.insertToDB(db);
		
		bankDef = new BankDefinitions(1, 7, oldContext.getString(R.string.bnkStrHekmatIranian), "", "", 2, "HEKMIR");
		bankDef.insertToDB(db);
		
		bankDef = new BankDefinitions(1, 8, oldContext.getString(R.string.bnkStrIranZamin), "", "", 2, "IRZAIR");
		bankDef.insertToDB(db);
		
		bankDef = new BankDefinitions(1, 9, oldContext.getString(R.string.bnkStrEghtesadNovin), "", "", 2, "BEGNIR");
		bankDef.insertToDB(db);
		
		bankDef = new BankDefinitions(1, 10, oldContext.getString(R.string.bnkStrIranVenezuela), "", "", 2, "IVBBIR");
		bankDef.insertToDB(db);
		
		bankDef = new BankDefinitions(1, 11, oldContext.getString(R.string.bnkStrSaman), "", "", 2, "SABCIR");
		bankDef.insertToDB(db);
		
		bankDef = new BankDefinitions(1, 12, oldContext.getString(R.string.bnkStrSarmayeh), "", "", 2, "SRMBIR");
		bankDef.insertToDB(db);
		
		bankDef = new BankDefinitions(1, 13, oldContext.getString(R.string.bnkStrSina), "", "", 2, "SINAIR");
		bankDef.insertToDB(db);
		
		bankDef = new BankDefinitions(1, 14, oldContext.getString(R.string.bnkStrMelli), "", "", 3, "");
		bankDef.insertToDB(db);
		
		bankDef = new BankDefinitions(1, 15, oldContext.getString(R.string.bnkStrMellat), "", "", 3, "");
		bankDef.insertToDB(db);
		
		// Ids from 17 onward all use the same fixed arguments through addUnsupportedBank.
		this.addUnsupportedBank(17, oldContext.getString(R.string.bnkStrMaskan), db);
		this.addUnsupportedBank(18, oldContext.getString(R.string.bnkStrSepah), db);
		this.addUnsupportedBank(19, oldContext.getString(R.string.bnkStrSaderat), db);
		this.addUnsupportedBank(20, oldContext.getString(R.string.bnkStrKeshavarzi), db);
		this.addUnsupportedBank(21, oldContext.getString(R.string.bnkStrTejarat), db);
		this.addUnsupportedBank(22, oldContext.getString(R.string.bnkStrPassargad), db);
		this.addUnsupportedBank(23, oldContext.getString(R.string.bnkStrParsian), db);
		this.addUnsupportedBank(24, oldContext.getString(R.string.bnkStrPostBank), db);
		
		this.addUnsupportedBank(25, oldContext.getString(R.string.bnkStrAyandeh), db);
		this.addUnsupportedBank(26, oldContext.getString(R.string.bnkStrSanaatVaMadan), db);
		this.addUnsupportedBank(27, oldContext.getString(R.string.bnkStrGardeshgari), db);
		this.addUnsupportedBank(28, oldContext.getString(R.string.bnkStrRefah), db);
		
	}//addBankDefinitions
	//-----------------------
	private void addUnsupportedBank(int bankId, String bankName, SQLiteDatabase db) {
		// Same argument pattern as the inline inserts for ids 1, 14 and 15, with empty strings and
		// 3.
		BankDefinitions bankDef = new BankDefinitions(1, bankId, bankName, "", "", 3, "");
		bankDef.insertToDB(db);
	}//addUnsupportedBank
	//-----------------------
	private void upgradeDB_100(SQLiteDatabase db) {
		// Existing articles get empty barcode and image path values from the defaults.
		db.execSQL("alter table inventory add column barcode nvarchar(20) default '' ");
		db.execSQL("alter table inventory add column imagePath nvarchar(255) default '' ");
		
	}//upgradeDB_100
	//-----------------------
	private void upgradeDB_99(SQLiteDatabase db) {
		// Only makes sure that bankDefinitions and the banks columns exist.
		createBankDefTbl_UpdateBanksTbl(db);
	}//upgradeDB_99
	//----------------------
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
		//---------------------
		if (oldVer<=35){
			// The blocks below run in ascending order, and each covers every older version. A very
			// old file therefore replays every later step, the same sequence onCreate runs. For
			// versions up to 35, this creates the inventory schema and replaces trgDel_perBal so
			// that deleting a payment also deletes its invenTran rows.
			this.upgradeDB_35(db);
			db.execSQL("drop trigger trgDel_perBal");
			db.execSQL("CREATE TRIGGER trgDel_perBal after delete ON payments" +
					" begin update persons set balance = " +
					"balance + (-1) * OLD.docAmount" +
					" where persons._id = OLD.personId; " +
					" delete from invenTran where docId = OLD._id;" +
					" end;");
		}
		//---------------------
		if (oldVer<=45){
			// Creates vMobPayFull and vMobInvTranPerson.
			this.upgradeDB_45(db);
		}
		//---------------------
		if (oldVer<=49 || (oldVer>61 && oldVer<=94)){
			this.upgradeDB_49(db);
		}
		//---------------------
		if (oldVer<=61){
			
			try{
				// The column may already exist, and the failing ALTER is then ignored.
				db.execSQL("alter table payments add column hasAddInfo integer default 0");
			}catch (Exception e){
			}
			
			//--------
			this.addBankEntities(db);
			this.reviseStructure(db);
		}
		//---------------------
		if (oldVer<=95){
			// Each later block, like this one, runs exactly once for any older file, which the
			// non-repeatable ALTER TABLE steps require.
			this.upgradeDB_95(db);
		}
		//---------------------
		if (oldVer<=98){
			this.upgradeDB_98(db);
		}
		if (oldVer<=99){
			this.upgradeDB_99(db);
		}
		//---------------------
		if (oldVer<=100){
			this.upgradeDB_100(db);
		}
		//---------------------
		if (oldVer<=101 || oldVer<=129){
			this.upgradeDB_101(db);
		}
		//---------------------
		if (oldVer<=130){
			this.upgradeDB_130(db);
		}
		//---------------------
		if (oldVer<=131){
			// upgradeDB_131 runs only on upgrade; onCreate does not call it.
			this.upgradeDB_131(db);
		}
		//---------------------
		if (oldVer<=132){
			this.upgradeDB_132(db);
		}
		//---------------------
		if (oldVer<=133){
			this.upgradeDB_133(db);
		}
		//----------------------
		if (oldVer<=134){
			this.upgradeDB_134(db);
		}
		//----------------------
		if (oldVer<=135){
			this.upgradeDB_135(db);
		}
		//----------------------
		if (oldVer<=136){
			this.upgradeDB_136(db);
		}
		//----------------------
		if (oldVer<=137){
			this.upgradeDB_137(db);
		}
		//----------------------
		if (oldVer<=138){
			this.upgradeDB_138(db);
		}
		//----------------------
		if (oldVer<=139){
			this.upgradeDB_139(db);
		}
		//----------------------
		if (oldVer<=141){
			this.upgradeDB_141(db);
		}
		//----
		if (oldVer<=144){
			this.upgradeDB_144(db);
		}
		//----
		this.manageExpenseAPPData(db);
	}//onUpgrade
	//-----------------------
	private void upgradeDB_130(SQLiteDatabase db) {
		// Creates the daily report view. Its labels come from oldContext at creation time.
		db.execSQL(this.getVDailyRep());
	}//upgradeDB_130
	//-----------------------
	private void upgradeDB_98(SQLiteDatabase db) {
		// Adds locX and locY columns to persons; existing rows get 0.
		db.execSQL("alter table persons add column locX real default 0");
		db.execSQL("alter table persons add column locY real default 0");
	}//upgradeDB_98
	//-----------------------
	private void upgradeDB_95(SQLiteDatabase db) {
		
		//------
		db.execSQL("drop view vPayments");
		// Dropped without "if exists", so the view must already exist. It is recreated so that
		// returns (docKind 17 and 18) get their labels.
		db.execSQL(this.getVPaymentStr());
		//------
		db.execSQL("drop view vMobPayFull");
		db.execSQL(this.getVMobPayFull());
		//------
		db.execSQL("alter table invoiceNums add column retSell integer default 0");
		db.execSQL("alter table invoiceNums add column retBuy integer default 0");
		//-------
		db.execSQL("drop trigger trgIns_invenTran");
		db.execSQL("drop trigger if exists trgIns_invenTran2");
		db.execSQL(this.getStrTrgIns_invenTran());
		//-------
		db.execSQL("drop trigger if exists trgSetBuyPrice");
		// The price triggers are recreated in their current form.
		db.execSQL(this.trgSetBuyPrice());
		//-------
		db.execSQL("drop trigger if exists trgSetSellPrice");
		db.execSQL(this.trgSetSellPrice());
		
		//-------
		db.execSQL("drop view vMobInvenTranWithDate");
		this.getStrVMobInvenTranWithDate(db);
		
		//-------
		db.execSQL("drop view vMobProfit2");
		this.getStrVMobProfit2(db);
	
	}//upgradeDB_95
	//-----------------------
	private void reviseStructure(SQLiteDatabase db) {
		
		// Both drops fail if the view is missing. The definitions are rebuilt with the current
		// strings from oldContext.
		db.execSQL("drop view vPayments");
		db.execSQL(this.getVPaymentStr());
		
		db.execSQL("drop view vMobPayFull");
		db.execSQL(this.getVMobPayFull());
		
		db.execSQL("drop view if exists vMobInvTranPerson");
		this.getVMobInvTranPerson(db);
	}//reviseStructure
	//-----------------------
	private String getVMobPayFull() {
		// summary joins inDate from its sixth character on, so substr drops the first five
		// characters (for example 'YYYY/MM/DD' becomes 'MM/DD'), with a localized label and
		// kind-specific fields. A docKind with no branch, such as 16, makes the CASE NULL. Because
		// || with NULL gives NULL in SQLite, the whole summary is then NULL, as it is when a field
		// used in the chosen branch is NULL.
		return "create view vMobPayFull as select _id" +
				", personId, docAmount, (substr(inDate,6) || ' ' || " +
				" case docKind " +
				" when 1 then " + Qoute(oldContext.getString(R.string.othersDeb)) + " || ' ' || docNum || ' ' || docDesc " +
				" when 2 then " + Qoute(oldContext.getString(R.string.othersCrd)) + " || ' ' || docNum || ' ' || docDesc " +
				" when 3 then " + Qoute(oldContext.getString(R.string.cashIn)) + " || ' ' || docDesc3 " +
				" when 4 then " + Qoute(oldContext.getString(R.string.cashOut)) + " || ' ' || docDesc3 " +
				" when 5 then " + Qoute(oldContext.getString(R.string.chequeIn)) + " || ' ' || docDate || ' ' || docDesc " +
				" when 6 then " + Qoute(oldContext.getString(R.string.chequeOut)) + " || ' ' || docDate || ' ' || docDesc " +
				" when 7 then " + Qoute(oldContext.getString(R.string.bankTranIn)) + " || ' ' || docDate || ' ' || docDesc " +
				" when 8 then " + Qoute(oldContext.getString(R.string.bankTranOut)) + " || ' ' || docDate || ' ' || docDesc " +
				" when 9 then " + Qoute(oldContext.getString(R.string.discountGet)) + " || ' ' || docDesc " +
				" when 10 then " + Qoute(oldContext.getString(R.string.discountGive)) + " || ' ' || docDesc " +
				" when 11 then " + Qoute(oldContext.getString(R.string.expense)) + " || ' ' || docDesc " +
				" when 12 then " + Qoute(oldContext.getString(R.string.income)) + " || ' ' || docDesc " +
				" when 13 then docDesc " +
				" when 14 then docDesc " +
				" when 15 then " + Qoute(oldContext.getString(R.string.strSpentPerson)) + " || ' ' || docDate || ' ' || docDesc " +
				" when 17 then " + Qoute(oldContext.getString(R.string.returnSell)) + " || ' ' || docNum || ' ' || docDesc " +
				" when 18 then " + Qoute(oldContext.getString(R.string.returnBuy)) + " || ' ' || docNum || ' ' || docDesc" +
				" end) as summary" +
				", docKind, inDate, inTime, docNum, docDate " +
				" from payments";
	}//getVMobPayFull
	//-----------------------
	private String getVDailyRep() {
		// A left join keeps payments without a person, with a NULL fullname. absDocAmount gives
		// the amount without its sign. docKind 3, 4, 7 and 8 are labeled by deposit or withdrawal
		// and their account name in docDesc, rather than the cash and bank labels vMobPayFull
		// uses.
		return "create view VDailyRep as select a._id" +
				", personId, docAmount, abs(docAmount) as absDocAmount, b.fullname as fullname" +
				", ( " +
				" case docKind " +
				" when 1 then " + Qoute(oldContext.getString(R.string.othersDeb)) + " || ' ' || docNum || ' ' || docDesc " +
				" when 2 then " + Qoute(oldContext.getString(R.string.othersCrd)) + " || ' ' || docNum || ' ' || docDesc " +
				" when 3 then " + Qoute(oldContext.getString(R.string.strDepositTo)) + " || ' ' || docDesc || ' ' || docDesc3 " +
				" when 4 then " + Qoute(oldContext.getString(R.string.strWidthdrawFrom)) + " || ' ' || docDesc || ' ' || docDesc3 " +
				" when 5 then " + Qoute(oldContext.getString(R.string.chequeIn)) + " || ' ' || docDate || ' ' || docDesc " +
				" when 6 then " + Qoute(oldContext.getString(R.string.chequeOut)) + " || ' ' || docDate || ' ' || docDesc " +
				" when 7 then " + Qoute(oldContext.getString(R.string.strDepositTo)) + " || ' ' || docDesc || ' ' || " +
				Qoute(oldContext.getString(R.string.strDated)) + " || ' ' || docDate " +
				" when 8 then " + Qoute(oldContext.getString(R.string.strWidthdrawFrom)) + " || ' ' || docDesc || ' ' || " +
				Qoute(oldContext.getString(R.string.strDated)) + " || ' ' || docDate " +
				" when 9 then " + Qoute(oldContext.getString(R.string.discountGet)) + " || ' ' || docDesc " +
				" when 10 then " + Qoute(oldContext.getString(R.string.discountGive)) + " || ' ' || docDesc " +
				" when 11 then " + Qoute(oldContext.getString(R.string.expense)) + " || ' ' || docDesc " +
				" when 12 then " + Qoute(oldContext.getString(R.string.income)) + " || ' ' || docDesc " +
				" when 13 then docDesc " +
				" when 14 then docDesc " +
				" when 15 then " + Qoute(oldContext.getString(R.string.strSpentPerson)) + " || ' ' || docDate || ' ' || docDesc " +
				" when 16 then "+Qoute(oldContext.getString(R.string.strTransfer))
	               +" ||  ' ' || (case when docAmount>=0 then " +
	               		Qoute(oldContext.getString(R.string.strFromLib)) +
	               			" else " + Qoute(oldContext.getString(R.string.strToLib)) + " end) " +
	               		"|| ' '  || docDesc ||  ' ' || " +
	               		"(case when docAmount>=0 then " +
	               		Qoute(oldContext.getString(R.string.strToLib)) +
	               		" else " + Qoute(oldContext.getString(R.string.strFromLib)) + " end) " +
	               		"|| ' '  || (select docDesc from payments x where x._id = a.invoiceId or a._id = x.invoiceId)" +
	               		" || ' ' || docDesc3 "+
				" when 17 then " + Qoute(oldContext.getString(R.string.returnSell)) + " || ' ' || docNum || ' ' || docDesc " +
				" when 18 then " + Qoute(oldContext.getString(R.string.returnBuy)) + " || ' ' || docNum || ' ' || docDesc " +
				" end) as summary" +
				", docKind, inDate, inTime, docNum, docDate " +
				" from payments a left outer join persons b on a.personId = b._id";
	}//getVDailyRep
	//-----------------
	private String getVPaymentStr() {
		
		// Same labels as vMobPayFull but with fewer columns, newest inDate and inTime first. Rows
		// with docKind 16 also get a NULL summary here.
		return "create view vPayments as select _id" +
				", personId, docAmount, (substr(inDate,6) || ' ' || " +
				" case docKind " +
				" when 1 then " + Qoute(oldContext.getString(R.string.othersDeb)) + " || ' ' || docNum || ' ' || docDesc " +
				" when 2 then " + Qoute(oldContext.getString(R.string.othersCrd)) + " || ' ' || docNum || ' ' || docDesc " +
				" when 3 then " + Qoute(oldContext.getString(R.string.cashIn)) + " || ' ' || docDesc3 " +
				" when 4 then " + Qoute(oldContext.getString(R.string.cashOut)) + " || ' ' || docDesc3 " +
				" when 5 then " + Qoute(oldContext.getString(R.string.chequeIn)) + " || ' ' || docDate || ' ' || docDesc " +
				" when 6 then " + Qoute(oldContext.getString(R.string.chequeOut)) + " || ' ' || docDate || ' ' || docDesc " +
				" when 7 then " + Qoute(oldContext.getString(R.string.bankTranIn)) + " || ' ' || docDate || ' ' || docDesc " +
				" when 8 then " + Qoute(oldContext.getString(R.string.bankTranOut)) + " || ' ' || docDate || ' ' || docDesc " +
				" when 9 then " + Qoute(oldContext.getString(R.string.discountGet)) + " || ' ' || docDesc " +
				" when 10 then " + Qoute(oldContext.getString(R.string.discountGive)) + " || ' ' || docDesc " +
				" when 11 then " + Qoute(oldContext.getString(R.string.expense)) + " || ' ' || docDesc " +
				" when 12 then " + Qoute(oldContext.getString(R.string.income)) + " || ' ' || docDesc " +
				" when 13 then docDesc " +
				" when 14 then docDesc " +
				" when 15 then " + Qoute(oldContext.getString(R.string.strSpentPerson)) + " || ' ' || docDate || ' ' || docDesc " +
				" when 17 then " + Qoute(oldContext.getString(R.string.returnSell)) + " || ' ' || docNum || ' ' || docDesc " +
				" when 18 then " + Qoute(oldContext.getString(R.string.returnBuy)) + " || ' ' || docNum || ' ' || docDesc" +
				" end) as summary" +
				", docKind" +
				" from payments order by inDate desc, inTime desc";
	}//getVPaymentStr
	//-----------------------
	private void upgradeDB_49(SQLiteDatabase db) {
	//-----------------------
		//update price1...
		
		this.getStrVMobInvenTranWithDate(db);
		
		// Both views read vInvenTran, so upgradeDB_35 must have created it.
		this.getStrVMobProfit2(db);
		
		// For purchase rows (parent docKind 1) whose unitMulti is not 1, price1 is scaled to the
		// larger unit. Example: price1 50 with unitMulti 12 becomes 600. A second run would scale
		// again, so the version gates run it once.
		db.execSQL("update invenTran set price1 = price1 * unitMulti " +
				" where unitMulti<>1 and exists ( select _id from payments b " +
				"where b._id = invenTran.docId and b.docKind = 1)");
	}//upgradeDB_49
	//--------------------
	private void getStrVMobProfit2(SQLiteDatabase db) {
		// Profit per row is -theCount * (price - price1) - rowDiscount. Example: theCount -3,
		// price 120, price1 100 and discount 10 give 60 - 10 = 50. The union adds docAmount of
		// docKind 9, 10, 11 and 12 payments as further profit rows by date.
		try{
			db.execSQL("create view vMobProfit2 as" +
				       " select b.inDate, " +
				       "(a.theCount * -1 * (a.price-a.price1)) - a.rowDiscount as profit" +
	               " from vInvenTran a inner join payments b on a.docId = b._id"+
	               " union all select inDate, docAmount  from payments where docKind in (11,12, 9,10)");
		}catch (Exception e){
			// Used when the first CREATE fails, for example before upgradeDB_134 has added
			// rowDiscount. The profit then leaves out the discount.
			db.execSQL("create view vMobProfit2 as" +
					" select b.inDate, " +
					"(a.theCount * -1 * (a.price-a.price1)) as profit" +
		               " from vInvenTran a inner join payments b on a.docId = b._id"+
		               " union all select inDate, docAmount  from payments where docKind in (11,12, 9,10)");
		}
	}//getStrVMobProfit2
	//--------------------
	private void getStrVMobInvenTranWithDate(SQLiteDatabase db) {
		try{
			// absCount flips the sign for parent docKind 1 and 18. Example: theCount -2 under
			// docKind 1 gives 2. Because both vInvenTran and vMobPayFull are selected with *,
			// duplicate column names such as _id appear twice.
			db.execSQL("create view vMobInvenTranWithDate as" +
					" select a.*, a.theCount * (case b.docKind when 1 then -1 " +
					"when 18 then -1 else 1 end) as absCount" +
					", (a.theCount * -1 * (a.price-a.price1)) - a.rowDiscount as profit" +
					", b.*, c.fullname " +
					" from vInvenTran a inner join vMobPayFull b on a.docId = b._id"+
					" left outer join persons c  on b.personId = c._id");
		}catch (Exception e){
			// Fallback without rowDiscount, for databases where invenTran does not have that
			// column yet.
			db.execSQL("create view vMobInvenTranWithDate as" +
					" select a.*, a.theCount * (case b.docKind when 1 then -1 " +
					"when 18 then -1 else 1 end) as absCount" +
					", (a.theCount * -1 * (a.price-a.price1)) as profit" +
					", b.*, c.fullname " +
					" from vInvenTran a inner join vMobPayFull b on a.docId = b._id "+
					" left outer join persons c  on b.personId = c._id");
		}
	}//getStrVMobInvenTranWithDate
	//---------------------
	private void addBankEntities(SQLiteDatabase db) {
		
		// Empties banks. The rows are rebuilt below from payment history by correctBankBalance and
		// correctBanksOutCheques.
		db.execSQL("delete from banks");
		
		createBankDefTbl_UpdateBanksTbl(db);
		
		db.execSQL(this.getTrgInsBankBal());
		
		db.execSQL(this.getTrgDelBankBal());
		
		// docId is unique, so each cheque document has at most one status row.
		db.execSQL("create table chequeStatus (_id integer primary key autoincrement, " +
				"docId integer unique, status integer, cashedIn integer, spentDocId integer," +
				" FOREIGN KEY(docId) REFERENCES payments(_id)," +
				" FOREIGN KEY(spentDocId) REFERENCES payments(_id)," +
				" FOREIGN KEY(cashedIn) REFERENCES banks(_id)" +
				");");
		
		// A new docKind 5 or 6 payment gets a status row with status 1.
		db.execSQL("CREATE TRIGGER trg_Ins_chequeStatus after insert ON payments when (NEW.docKind = 5 or NEW.docKind = 6)" +
				" begin insert into chequeStatus values(null, NEW._id, 1, null, null);" +
				" end;");
		
		// Deleting such a payment deletes its status row, which fires trg_Deletable below.
		db.execSQL("CREATE TRIGGER trg_Del_chequeStatus after delete ON payments when (OLD.docKind = 5 or OLD.docKind = 6)" +
				" begin delete from chequeStatus where chequeStatus.docId = OLD._id;" +
				" end;");
		
		// trg_Deletable makes deleting a cheque payment whose status is no longer 1 fail.
		// RAISE(ROLLBACK) then undoes the whole transaction with a localized message.
		db.execSQL(this.getTrg_Deletable());
		
		db.execSQL(getVRepChequeOut());
		
		db.execSQL(getVRepChequeIn());
		
		db.execSQL(getVRepCash());
		
		db.execSQL(getVRepBank());
		
		//--------
		db.execSQL("create table otherBanks (_id integer primary key autoincrement, " +
				"personId integer, bankName varchar(60), accountNO varchar(40), lastNO varchar(40));");
		// A person can list a given bank name only once. The rows seeded below all use personId
		// -1.
		db.execSQL("create unique index ixOtherBanks on otherBanks(personId, bankName);");
		this.insertOtherBanks(db);
		
		//--------
		db.execSQL("update payments set inDate = '13' || inDate, docDate = '13' || docDate");
		// Before docKind 3 and 4 rows are renamed to the default cash name below, docKind 6, 7 and
		// 8 rows that already use that name get '0' appended. The balance pass by name then keeps
		// them apart from the cash rows.
		db.execSQL("update payments set docDesc = docDesc || '0' where docKind in (6, 7, 8) and docDesc = " +
				Qoute(Bank.getDefaultCash(oldContext)));
		
		//--------
		db.execSQL("update payments set docDesc3 = docDesc, docDesc = " +
				Qoute(Bank.getDefaultCash(oldContext)) + " where docKind in (3,4)");
		
		Cursor c;
		//--------
		this.correctBankBalance(db, Bank.getDefaultCash(oldContext), "2");
		//other banks
		c = db.rawQuery("select distinct(docDesc) from payments where docKind in (7, 8)", null);
		while(c.moveToNext())
			this.correctBankBalance(db, c.getString(0), "1");
		c.close();
		
		//--------
		//correct cheques status...
		c = db.rawQuery("select * from payments where docKind in (5, 6)", null);
		while(c.moveToNext())
			this.correctChequesStatus(db, c);
		c.close();
		
		//insert banks for out cheques...
		c = db.rawQuery("select distinct(docDesc) from payments where docKind = 6", null);
		while(c.moveToNext())
			this.correctBanksOutCheques(db, c.getString(0));
		c.close();
		
	}//addBankEntities
	//------------------------
	private String getTrgDelBankBal() {
		// Reverses the insert trigger. Example: inserting a docAmount of 300 lowers the matching
		// balance by 300, and deleting the row adds 300 back. Only rows with both the same name
		// and the same account number change, and with no match nothing changes.
		return "CREATE TRIGGER trgDel_bankBal after delete ON payments " +
				"when (OLD.docKind = 3 or OLD.docKind = 4 or" +
				"\t\tOLD.docKind = 7 or OLD.docKind = 8 " +
				"       or OLD.docKind = 16)" +
				" begin update banks set balance = balance + OLD.docAmount" +
				" where banks.bankName = OLD.docDesc and banks.accountNO = OLD.docDesc2;" +
				" end;";
	}//getTrgDelBankBal
	//------------------------
	private String getTrgInsBankBal() {
		// Fires only for docKind 3, 4, 7, 8 and 16, and subtracts docAmount from the banks row
		// whose bankName and accountNO equal the payment's docDesc and docDesc2.
		return "CREATE TRIGGER trgIns_bankBal after insert ON payments " +
				"when (NEW.docKind = 3 or NEW.docKind = 4 or" +
				"\t\tNEW.docKind = 7 or NEW.docKind = 8 " +
				"       or NEW.docKind = 16)" +
				" begin update banks set balance = balance - NEW.docAmount" +
				" where banks.bankName = NEW.docDesc and banks.accountNO = NEW.docDesc2;" +
				" end;";
	}//getTrgInsBankBal
	//------------------------
	private void insertOtherBanks(SQLiteDatabase db) {
		// Not used in the international-market build. Each name from the BankLst array becomes a
		// row with personId -1, an empty accountNO and lastNO '0'. A repeated name in the array
		// would break the unique index and throw.
		if (ToolsLib.isInternationalMarket()) return;
		String[] bankLst = oldContext.getResources().getStringArray(R.array.BankLst);
		for(String s:bankLst)
			db.execSQL("insert into otherBanks values(null, -1, " + Qoute(s) + ", '', '0');");

	}//insertOtherBanks
	//------------------------
	private String getTrg_Deletable() {
		// A status row can only be deleted while its status is 1. Any other status aborts the
		// statement and the surrounding transaction.
		return "CREATE TRIGGER trg_Deletable after delete ON chequeStatus" +
				" begin select case when (OLD.status!=1) then" +
				"   RAISE(ROLLBACK, " + Qoute(oldContext.getString(R.string.limitDelCheque)) + ") end;" +
				" end;";
	}//getTrg_Deletable
	//------------------------
	private String getVRepBank() {
		// The expense app gets a simpler view that shows only docKind 7 and 8 with docDesc3 as the
		// summary.
		if (ToolsLib.isExpenseApp())
			return getVRepBankExpenseApp();
		// Amounts are negated. Rows come from docKind 7, 8 and 16 and from docKind 5 and 6 cheques
		// whose status is 3. For transfers, a partner name equal to the default cash name is shown
		// with another label. The left join on chequeStatus keeps non-cheque rows, whose status is
		// NULL.
		return "create view vRepBank as " +
				" select a._id, personId, -docAmount as docAmount, docDate, " +
				" (case docKind" +
				" when 7 then " + Qoute(oldContext.getString(R.string.strCashDeposit)) + " || ' ' || docDesc3" +
				" when 8 then " + Qoute(oldContext.getString(R.string.strCashWithraw)) + " || ' ' || docDesc3" +
				" when 5 then " + Qoute(oldContext.getString(R.string.strChequeCashed)) + " || ' ' || docDesc || ' ' || docNum" +
				" when 6 then " + Qoute(oldContext.getString(R.string.strChequeCashed)) +
				" || ' ' || ' ' || docNum" +
				" when 16 then " + Qoute(oldContext.getString(R.string.strTransfer)) + " || ' ' || (select " +
				"case when docDesc = "+ Qoute(oldContext.getString(R.string.defCashName))
				  +" then "+Qoute(oldContext.getString(R.string.dispaly_buysellDefBank)) +
				  " else docDesc end from payments x where x._id = a.invoiceId or a._id = x.invoiceId)" +
				  " || ' ' || docDesc3" +
				" end) as summary" +
				", d.fullName as fullName, docDesc, docKind, b.status as status, b.cashedIn as cashedIn" +
				", inDate, inTime, " +
				" docDesc2 from payments a " +
				" left outer join chequeStatus b on a._id = b.docId " +
				" left outer join banks c on b.cashedIn = c._id" +
				" left outer join persons d on d._id = a.personId" +
				" where docKind in (7, 8, 16) or (docKind in (5, 6) and b.status = 3)" +
				" order by docDate desc, inTime desc";
	}//getVRepBank
	//------------------------
	private String getVRepBankExpenseApp() {
		// Same columns and order as the full vRepBank, so callers can read either view the same
		// way.
		return "create view vRepBank as " +
				" select a._id, personId, -docAmount as docAmount, docDate, " +
				" docDesc3 as summary" +
				", d.fullName as fullName, docDesc, docKind, b.status as status, b.cashedIn as cashedIn" +
				", inDate, inTime, " +
				" docDesc2 from payments a " +
				" left outer join chequeStatus b on a._id = b.docId " +
				" left outer join banks c on b.cashedIn = c._id" +
				" left outer join persons d on d._id = a.personId" +
				" where docKind in (7, 8)" +
				" order by docDate desc, inTime desc";
	}//getVRepBankExpenseApp
	//------------------------
	private String getVRepCash() {
		// Amounts are negated. Rows come from docKind 3, 4 and 16 and from docKind 5 cheques with
		// status 4. For docKind 16 the partner row's docDesc is found the same way as in
		// VDailyRep.
		return 
				"create view vRepCash as " +
				" select a._id, personId, -docAmount as docAmount, docDate, " +
				" (case docKind" +
				" when 3 then " + Qoute(oldContext.getString(R.string.strCashDeposit)) + " || ' ' || docDesc3" +
				" when 4 then " + Qoute(oldContext.getString(R.string.strCashWithraw)) + " || ' ' || docDesc3" +
				" when 5 then " + Qoute(oldContext.getString(R.string.strChequeCashed)) + " || ' ' || docDesc || ' ' || docNum" +
				" when 16 then " + Qoute(oldContext.getString(R.string.strTransfer)) + " || ' ' || (select docDesc from payments x " +
				"where x._id = a.invoiceId or a._id = x.invoiceId) || ' ' || docDesc3 " +
				" end) as summary" +
				", d.fullName as fullName, docDesc, docKind, b.status as status" +
				", b.cashedIn as cashedIn" +
				", inDate, inTime, docDesc2 from payments a " +
				" left outer join chequeStatus b on a._id = b.docId " +
				" left outer join banks c on b.cashedIn = c._id" +
				" left outer join persons d on d._id = a.personId" +
				" where docKind in (3, 4, 16) or (docKind = 5 and b.status = 4)" +
				" order by docDate desc, inTime desc";
	}//getVRepCash
	//------------------------
	private String getVRepChequeOut() {
		// Cheque payments of docKind 6, oldest docDate first. Only statuses 1, 3 and 6 get a
		// label, so any other status shows a NULL strStatus. The inner join leaves out cheques
		// without a status row.
		return "create view vRepChequeOut as select a._id, a.personId, a.invoiceId" +
				", a.docKind, a.inDate" +
				",  a.docNum, a.docDate, a.docAmount, a.docDesc" +
				",  a.docDesc2, a.docDesc3, a.inTime" +
				",  (case status " +
				"  when 1 then " + Qoute(oldContext.getString(R.string.strNotCashed)) +
				"  when 3 then " + Qoute(oldContext.getString(R.string.strCashed)) +
				"  when 6 then " + Qoute(oldContext.getString(R.string.strTorned)) +
				" end) as strStatus" +
				", b.status, b.cashedIn, b.spentDocId, c.fullname from payments a " +
				"inner join chequeStatus b on " +
				" a._id = b.docId left outer join persons c on a.personId = c._id " +
				"where docKind = 6 order by docDate asc";
	}//getVRepChequeOut
	//-------------------------
	private String getVRepChequeIn() {
		// Cheque payments of docKind 5 with the amount negated. For statuses 2 to 4 the label is
		// followed by the bank in cashedIn. For status 5 it is followed by the person on the
		// payment referenced by spentDocId.
		return "create view vRepChequeIn as select a._id, a.personId, a.invoiceId" +
				", a.docKind, a.inDate" +
				",  a.docNum, a.docDate, -a.docAmount as docAmount, a.docDesc" +
				",  a.docDesc2, a.docDesc3, a.inTime" +
				",  (case status " +
				"  when 1 then " + Qoute(oldContext.getString(R.string.strNotCashed)) +
				"  when 2 then " + Qoute(oldContext.getString(R.string.strClek)) + " || ' ' || d.bankname" +
				"  when 3 then " + Qoute(oldContext.getString(R.string.strCashedInBank)) + " || ' ' || d.bankname" +
				"  when 4 then " + Qoute(oldContext.getString(R.string.strCashedInCash)) + " || ' ' || d.bankname" +
				"  when 5 then " + Qoute(oldContext.getString(R.string.strSpent)) + " || ' ' || " +
				" (select fullname from persons where _id in " +
				"	(select personId from payments where _id = b.spentDocId))" +
				"  when 6 then " + Qoute(oldContext.getString(R.string.strTorned)) +
				" end) as strStatus" +
				", b.status, b.cashedIn, b.spentDocId, c.fullname, d.bankname from payments a " +
				"inner join chequeStatus b on " +
				" a._id = b.docId left outer join persons c on a.personId = c._id " +
				"left outer join banks d " +
				" on b.cashedIn = d._id where docKind = 5 order by docDate asc";
	}//getVRepChequeIn
	//-----------------------------------
	private void correctBanksOutCheques(SQLiteDatabase db, String bankName) {
		
		// Only creates a banks row when the name is missing. The account number comes from
		// extractAccNO and the balance starts at 0. A failed insert shows a message and the loop
		// goes on to the next name.
		if (!Bank.isExist(bankName, db)){
			String accNO = extractAccNO(db, bankName);
			Bank tmpBank = new Bank("-1", bankName, "1", accNO, 0, 0, "0", null, "", "", "");
			try{
				tmpBank.insertToDB(DateMng.getMinDate(), oldContext.getString(R.string.autoCashCreation), 
						new DocFakeValidator(), StdTime.getNow(), db);
			}catch (Exception e){
				MessDlg.simpleMess(oldContext, "correctBanksOutCheques_Bank:" +bankName+
						". "+StrPross.readableErr(e, oldContext));
			}
		}//if
	}//correctBanksOutCheques
	//-----------------------------------
	private String extractAccNO(SQLiteDatabase db, String bankName) {
		// Returns the docDesc2 of the first payment under this name with a non-empty docDesc2, or
		// "0" if there is none. The query has no ORDER BY, so with several candidates the row
		// SQLite returns first wins.
		String accNO;
		Cursor c = db.rawQuery("select docDesc2 from payments " +
				"where docDesc = " + Qoute(bankName) + " and docDesc2<>''", null);
		if (c.moveToNext())
			accNO = c.getString(0);
		else
			accNO = "0";
		c.close();
		return accNO;
	}//extractAccNO
	//-----------------------------------
	private void correctChequesStatus(SQLiteDatabase db, Cursor c) {
		// With "select * from payments", column 0 is _id, so each cheque gets a status row with
		// status "1".
		ChequeStatus.insert(db, Integer.toString(c.getInt(0)), "1");
	}//correctChequesStatus
	//-----------------------------------
	private void correctBankBalance(SQLiteDatabase db, String bankName, String bankKind) {
		// Sums docKind 3, 4, 7 and 8 under this name. An empty match gives a NULL sum, which
		// getDouble reads as 0. If the query fails, a message is shown and 0 is used.
		double sum;
		Bank tmpBank;
		//-------
		Cursor c = db.rawQuery("select sum(docAmount) from payments " +
				"where docDesc = " + Qoute(bankName) + " and docKind in (7,8,3,4)", null);
		try{
			c.moveToNext();
			sum = c.getDouble(0);
			c.close();
		}catch (Exception e){
				MessDlg.simpleMess(oldContext, oldContext.getString(R.string.errHolderAdjust));
			c.close();
			sum = 0;
		}
		
		final String accNO = extractAccNO(db, bankName);
		
		// The banks row is built from the name, the given kind, the extracted account number and
		// the summed amount.
		tmpBank = new Bank("-1", bankName, bankKind, accNO, sum, 0, "0", null, "", "", "");
		try{
			tmpBank.insertToDB(DateMng.getMinDate(), oldContext.getString(R.string.autoCashCreation), 
					new DocFakeValidator(), StdTime.getNow(), db);
			// After the insert, every banks row with this name is set to balance 0, whatever
			// insertToDB stored. Failures are only shown to the user.
			db.execSQL("update banks set balance = " + 0 + " where bankName = " +
					Qoute(bankName));
		}catch (Exception e){
				MessDlg.simpleMess(oldContext, StrPross.readableErr(e, oldContext));
		}
		
	}//correctBankBalance
	//-----------------------
	private void upgradeDB_45(SQLiteDatabase db) {
	//-----------------------
		db.execSQL(this.getVMobPayFull());
		//----------------------
		this.getVMobInvTranPerson(db);
		
	}//upgradeDB_45
	//-----------------------
	public void getVMobInvTranPerson(SQLiteDatabase db) {
		// docAmount is -theCount * price - rowDiscount + VATVal. Example: theCount -2, price 100,
		// discount 10 and VAT 9 give 200 - 10 + 9 = 199. If invenTran lacks those columns the
		// CREATE fails and the fallback below is used. That fallback has fewer columns, so readers
		// cannot count on price, rowDiscount, VATVal or rowDesc being present.
		try{
			db.execSQL(" create view vMobInvTranPerson as select " +
					"   m._id as _id," +
					"   personId, ((theCount * -1 * price) - rowDiscount + VATVal) as docAmount," +
					"   (substr(inDate,6) || ' ' || abs(theCount) || " +
					"   ' ' || theUnit || ' ' || n.articleName) as summary," +
					"   docKind, inDate, inTime, docNum, docDate, n.price, abs(n.rowDiscount), abs(n.VATVal), n.rowDesc" +
					" from vMobPayFull m inner join vInvenTran n " +
					" on m._id = n.docId");
		}catch (Exception e){
			db.execSQL(" create view vMobInvTranPerson as select " +
					"   m._id as _id," +
					"   personId, ((theCount * -1 * price)) as docAmount," +
					"   (substr(inDate,6) || ' ' || abs(theCount) || " +
					"   ' ' || theUnit || ' ' || n.articleName) as summary," +
					"   docKind, inDate, inTime, docNum, docDate" +
					" from vMobPayFull m inner join vInvenTran n " +
					" on m._id = n.docId");
		}
	}//getVMobInvTranPerson
	//-----------------------
	private void upgradeDB_35(SQLiteDatabase db) {
	//-----------------------
		db.execSQL("create table inventory (_id integer primary key autoincrement, " +
				"articleName nvarchar(70) not null, " +
				"theCount float default 0, theUnit1 nvarchar(50) not null, " +
				"theUnit2 nvarchar(50), unitMulti float default 1, " +
				"priceBuy float default 0, priceSell float default 0" +
				", invenName nvarchar(30) default '0'" +
				");");
		// Article names are unique within each invenName. The view and triggers created next need
		// both of these tables, so they come after the CREATE TABLE statements.
		db.execSQL("create unique index ixInventory2 on inventory(articleName, invenName);");
		//-----------------------
		db.execSQL("create table invenTran (_id integer primary key autoincrement, " +
				"articleId integer, docId integer, theCount float, " +
				"theUnit nvarchar(50), unitMulti float, price1 float, price float" +
				", FOREIGN KEY(articleId) REFERENCES inventory(_id)" +
				", FOREIGN KEY(docId) REFERENCES payments(_id)" +
				");");
		//-----------------------
		this.createVInvenTran(db, "vInvenTran", "invenTran");
		//-----------------------
		db.execSQL(this.getStrTrgIns_invenTran());
		//-----------------------
		db.execSQL(this.trgSetBuyPrice()); 
		//-----------------------
		db.execSQL(this.trgSetSellPrice()); 
		//-----------------------
		db.execSQL(this.getStrTrgDel_invenTrans());
		//-----------------------
	}//upgradeDB_35
	//---------------------------
	private void createVInvenTran(SQLiteDatabase db, String strVInvenTran, String strInvTran) {
		// The view joins any transaction table to inventory by articleId. The inner join drops
		// rows whose article does not exist.
		String sql = "create view " + strVInvenTran + 
				" as select a.*, b.articleName" +
				" from " + strInvTran + " a inner join inventory b on a.articleId = b._id";
		db.execSQL(sql);
	}//createVInvenTran
	//---------------------------
	private void createVInvenTranTmp(SQLiteDatabase db, String strVInvenTran, String strInvTran) {
		// Like createVInvenTran, with priceBuy and articleKind added. That needs articleKind, so
		// it has to run after upgradeDB_132.
		String sql = "create view " + strVInvenTran + 
				" as select a.*, b.articleName, b.priceBuy, b.articleKind" +
				" from " + strInvTran + " a inner join inventory b on a.articleId = b._id";
		db.execSQL(sql);
	}//createVInvenTranTmp
	//-----------------------------
	private String getStrTrgDel_invenTrans() {
		// Takes back the quantity of a deleted row in base units. Example: theCount 2 with
		// unitMulti 12 removes 24. Articles of any kind other than 1 are not touched.
		return "CREATE TRIGGER trgDel_invenTran after delete ON invenTran" +
				" begin" +
				" update inventory set " +
				" theCount = inventory.theCount - OLD.theCount * OLD.unitMulti" +
				" where inventory._id = OLD.articleId and inventory.articleKind = 1;" +
				" end;";
	}//getStrTrgDel_invenTrans
	//------------------------------
	private String trgSetSellPrice() {
		// Fires only when the parent payment has docKind 1. It stores the unit price rounded to a
		// whole number, so 1200 for a pack of 12 gives 100.
		return "CREATE TRIGGER trgSetSellPrice after insert ON invenTran " +
				"when (select docKind from payments a where a._id = NEW.docId)=1" +
				" begin" +
				" update inventory set " +
				" priceSell = round(NEW.price/NEW.unitMulti,0)" +
				" where inventory._id = NEW.articleId;" +
				" end;";
	}//trgSetSellPrice
	//------------------------------
	private String trgSetBuyPrice() {
		// Same as trgSetSellPrice but for docKind 2, writing priceBuy.
		return "CREATE TRIGGER trgSetBuyPrice after insert ON invenTran " +
				"when (select docKind from payments a where a._id = NEW.docId)=2" +
				" begin" +
				" update inventory set " +
				" priceBuy = round(NEW.price/NEW.unitMulti,0)" +
				" where inventory._id = NEW.articleId;" +
				" end;";
	}//trgSetBuyPrice
	//------------------------------
	private String getStrTrgIns_invenTran() {
		// Adds theCount * unitMulti to the article's stock when the article has articleKind 1. A
		// negative theCount lowers the stock.
		return "CREATE TRIGGER trgIns_invenTran after insert ON invenTran" +
				" begin" +
				" update inventory set " +
				" theCount = inventory.theCount + NEW.theCount * NEW.unitMulti" +
				" where inventory._id = NEW.articleId and inventory.articleKind = 1;" +
				" end;";
	}//getStrTrgIns_invenTran()
	//------------------------------
	public void rebuildDB(Context cx) {
	
		System.out.println("***Rebuild.................");
		
		Cursor c = null;
		
		// Works on the shared instance from getWritableDB, not necessarily this one.
		SQLiteDatabase db = this.getWritableDB();
		
		long tranCount = 0;
		// The number of payments decides below whether stored texts are also translated.
		c = db.rawQuery("select count(_id) from payments", null);
		if (c.moveToFirst())
			tranCount = c.getLong(0);
		c.close();
		
		// Views and triggers with embedded strings are dropped and recreated inside one
		// transaction, so the schema never stays without them. The new definitions read their
		// strings from oldContext, while the text updates below read from cx.
		db.beginTransaction();
		try{
			//drop views, triggers
			db.execSQL("drop view if exists vPayments");
			db.execSQL(this.getVPaymentStr());
			
			db.execSQL("drop view if exists vMobPayFull");
			db.execSQL(this.getVMobPayFull());
			
			db.execSQL("drop view if exists vRepChequeIn");
			db.execSQL(this.getVRepChequeIn());
			
			db.execSQL("drop view if exists vRepChequeOut");
			db.execSQL(this.getVRepChequeOut());
			
			db.execSQL("drop view if exists vRepCash");
			db.execSQL(this.getVRepCash());
			
			db.execSQL("drop view if exists vRepBank");
			db.execSQL(this.getVRepBank());
			
			db.execSQL("drop view if exists VDailyRep");
			db.execSQL(this.getVDailyRep());
			
			db.execSQL("drop trigger if exists trg_Deletable");
			db.execSQL(this.getTrg_Deletable());
			
			// Only databases with at most 30 payments get their stored texts rewritten into the
			// current language.
			if (tranCount<=30){//apply language adjustments...
				
				System.out.println("***<30");
				
				String searchEn = cx.getString(R.string.rebuild_search1_en);
				String searchAr = cx.getString(R.string.rebuild_search1_ar);
				String searchFa = cx.getString(R.string.rebuild_search1_fa);
				
				// Tries English, then Arabic, then Persian. The first language whose marker string
				// exists as an expIncms name wins. An empty result means no language was found,
				// and the texts stay as they are.
				String current = findCurrentLang(db, searchEn, "en");
				if (current.isEmpty())
					current = findCurrentLang(db, searchAr, "ar");
				
				if (current.isEmpty())
					current = findCurrentLang(db, searchFa, "fa");
				
				System.out.println("***current:"+current);
				
				if (!current.isEmpty()){//apply adjustments...
					
					// The old-language names are paired with the current ArrBillTypes by position.
					// desA must be at least as long as cArr, or indexing it throws and the
					// transaction rolls back.
					String[] cArr = this.getCurrentArr(current);
					
					String[] desA = cx.getResources().getStringArray(R.array.ArrBillTypes);
					
					for(int i=0;i<cArr.length;i++){
						ExpIncm.applyUpdate(desA[i], cArr[i], db);
					}//for
					
					//..........................
					String currentInitBalance = this.getCurrentInitialBalance(current);
					// Renames the initial-balance description on docKind 3 and 7 rows from the
					// detected language to the current one.
					if (!currentInitBalance.isEmpty())
						db.execSQL("update payments set " +
								"docDesc3 = "+ Qoute(cx.getString(R.string.initBalanceDesc)) +" where" +
								" docKind in (3,7) and "+
								" docDesc3 = " + Qoute(currentInitBalance));
					
					//..........................
					String currentCashAutoCreate = this.getCurrentCashAutoCreate(current);
					// Rows created automatically for a new bank are recognized by the minimum date
					// in docDate and the auto-creation text of the detected language.
					db.execSQL("update payments set " +
							"docDesc3 = "+ Qoute(cx.getString(R.string.autoCashCreation)) +" where" +
							" docKind in (3,7) and "+
							" docDate = " + Qoute(DateMng.getMinDate()) + " and " +
							" docDesc3 = " + Qoute(currentCashAutoCreate));
					
					//----------------
					Cursor chequeCursor = db.rawQuery("select * from payments  where docKind in " +
							"(13,14)", null);
					
					System.out.println("********************REBUILD");
					
					// By the payments column order, columns 3, 7 and 4 are docKind, docAmount and
					// inDate. This loop only logs and changes nothing.
					while(chequeCursor.moveToNext())
						System.out.println("***"+chequeCursor.getLong(0)+" " +
								chequeCursor.getString(3)+ " "+ chequeCursor.getString(7)+
								" "+ chequeCursor.getString(4));
					chequeCursor.close();

					System.out.println("********************REBUILD");
					
					//----------------
					String currentPastBalanceDesc = this.getCurrentPastBalance(current);
					// The past-balance description is renamed only on docKind 13 and 14 rows that
					// have a personId.
					db.execSQL("update payments set " +
							"docDesc = "+ Qoute(cx.getString(R.string.pastBalance)) +" where" +
							" docKind in (13,14) and "+
							" personId is not null and "+
							" docDesc = " + Qoute(currentPastBalanceDesc));
					
				}//if
				
			}//if
			
			db.setTransactionSuccessful();
		}finally{
			db.endTransaction();
		}
	}//rebuildDB
	//--------------------
	private String getCurrentPastBalance(String pLang) {
		// Returns "" for any language other than en, ar or fa. A caller that receives "" then
		// matches only rows with an empty description.
		if (pLang.equals("en"))
			return oldContext.getString(R.string.pastBalance_en);
		if (pLang.equals("ar"))
			return oldContext.getString(R.string.pastBalance_ar);
		if (pLang.equals("fa"))
			return oldContext.getString(R.string.pastBalance_fa);
		return "";
	}//getCurrentPastBalance
	//--------------------
	private String getCurrentCashAutoCreate(String pLang) {
		// Returns the auto-creation text for the given language, or "" for any other code.
		if (pLang.equals("en"))
			return oldContext.getString(R.string.autoCashCreation_en);
		if (pLang.equals("ar"))
			return oldContext.getString(R.string.autoCashCreation_ar);
		if (pLang.equals("fa"))
			return oldContext.getString(R.string.autoCashCreation_fa);
		return "";
	}//getCurrentCashAutoCreate
	//----------------------
	private String getCurrentInitialBalance(String pLang) {
		// Returns the initial-balance text for the given language, or "" for any other code.
		if (pLang.equals("en"))
			return oldContext.getString(R.string.initBalanceDesc_en);
		if (pLang.equals("ar"))
			return oldContext.getString(R.string.initBalanceDesc_ar);
		if (pLang.equals("fa"))
			return oldContext.getString(R.string.initBalanceDesc_fa);
		return "";
	}//getCurrentInitialBalance
	//----------------------
	private String[] getCurrentArr(String pLang) {
		// Returns the localized bill-type names for the given language.
		if (pLang.equals("en"))
			return oldContext.getResources().getStringArray(R.array.ArrBillTypes_en);
		if (pLang.equals("ar"))
			return oldContext.getResources().getStringArray(R.array.ArrBillTypes_ar);
		if (pLang.equals("fa"))
			return oldContext.getResources().getStringArray(R.array.ArrBillTypes_fa);
		
		// Any other language code gets an empty array, and the update loop in rebuildDB then makes
		// no changes.
		String[] res = {};
		return res;
	}//getCurrentArr
	//----------------------
	private String findCurrentLang(SQLiteDatabase db, String pSearchStr, String pLang) {
		// Returns pLang as soon as one expIncms row has exactly the marker name, and "" otherwise.
		// The loop with break reads at most one row.
		String res = "";
		Cursor c = db.rawQuery("select * from expIncms where expIncmname = " +
				Qoute(pSearchStr), null);
		while (c.moveToNext()){
			res = pLang;
			break;
		}//while
		c.close();
		return res;
	}//findCurrentLang
	//-----------------------
	
	
	
}//class DBConn
