package org.jalsadex.anrdlib.logical;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;
import java.util.ArrayList;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.db.CursorMoney;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.ThousandSep;
import org.jalsadex.anrdlib.util.ToolsLib;
import org.jalsadex.anrdlib.util.XMLStrReader;

/**
 * The AccDoc class represents several kinds of payments.
 * The values of docKind variable determine the kind of document.
 * Documents kind supported by this class is shown below:
 *<table border = .5>
 *<tr><td align="center">CDebit_int</td><td>debt</td></tr>
 *<tr><td align="center">CCredit_int</td><td>credit</td></tr>
 *<tr><td align="center">CCashIn_int</td><td>cash pay</td></tr>
 *<tr><td align="center">CCashOut_int</td><td>cash receive</td></tr>
 *<tr><td align="center">CChequeIn_int</td><td>cheque pay</td></tr>
 *<tr><td align="center">CChequeOut_int</td><td>cheque receive</td></tr>
 *<tr><td align="center">CBankTranIn_int</td><td>bank pay</td></tr>
 *<tr><td align="center">CBankTranOut_int</td><td>bank receive</td></tr>
 *<tr><td align="center">CDiscountGet_int</td><td>discount receive</td></tr>
 *<tr><td align="center">CDiscountGive_int</td><td>discount pay</td></tr>
 *<tr><td align="center">CExpense_int</td><td>expense</td></tr>
 *<tr><td align="center">CIncome_int</td><td>income</td></tr>
 *<tr><td align="center">CSundryDeb_int</td><td>sundry debt</td></tr>
 *<tr><td align="center">CSundryCrd_int</td><td>sundry credit</td></tr>
 *<tr><td align="center">CSpentCheque_int</td><td>spent cheque</td></tr>
 *<tr><td align="center">CTransfer_int</td><td>cash transfer</td></tr>
 *<tr><td align="center">CRetSell_int</td><td>Return from sell</td></tr>
 *<tr><td align="center">CRetBuy_int</td><td>Return to buy suppliers</td></tr>
 * </table>  
 *
 */
public class AccDoc implements Serializable{
	private static final long serialVersionUID = -931730550602319023L;
	/**
	 * These are the values of hasAddInfo, which is written as the last column of a payments row
	 * and read back from index 12.
	 */
	public static final int WITHOUT_ADD_INFO = 0;
	public static final int WITH_ADD_INFO = 1;
	/**int value of documeng with debt kind*/
	public static final int CDebit_int = 1;
	/**String value of documeng with debt kind*/
	public static final String CDebit = "1";
	/**int value of documeng with credit kind*/
	public static final int CCredit_int = 2;
	/**String value of documeng with credit kind*/
	public static final String CCredit = "2";
	/**int value of documeng with cash pay kind*/
	public static final int CCashIn_int = 3;
	/**String value of documeng with cash pay kind*/
	public static final String CCashIn = "3";
	/**int value of documeng with cash receive kind*/
	public static final int CCashOut_int = 4;
	/**String value of documeng with cash receive kind*/
	public static final String CCashOut = "4";
	/**int value of documeng with cheque pay kind*/
	public static final int CChequeIn_int = 5;
	/**String value of documeng with cheque pay kind*/
	public static final String CChequeIn = "5";
	/**int value of documeng with cheque receive kind*/
	public static final int CChequeOut_int = 6;
	/**String value of documeng with cheque receive kind*/
	public static final String CChequeOut = "6";
	/**int value of documeng with bank pay kind*/
	public static final int CBankTranIn_int = 7;
	/**String value of documeng with bank pay kind*/
	public static final String CBankTranIn = "7";
	/**int value of documeng with bank receive kind*/
	public static final int CBankTranOut_int = 8;
	/**String value of documeng with bank receive kind*/
	public static final String CBankTranOut = "8";
	/**int value of documeng with discount receive kind*/
	public static final int CDiscountGet_int = 9;
	/**String value of documeng with discount receive kind*/
	public static final String CDiscountGet = "9";
	/**int value of documeng with discount pay kind*/
	public static final int CDiscountGive_int = 10;
	/**String value of documeng with discount pay kind*/
	public static final String CDiscountGive = "10";
	/**int value of documeng with expense kind*/
	public static final int CExpense_int = 11;
	/**String value of documeng with expense kind*/
	public static final String CExpense = "11";
	/**int value of documeng with income kind*/
	public static final int CIncome_int = 12;
	/**String value of documeng with income kind*/
	public static final String CIncome = "12";
	/**int value of documeng with sundry debit kind*/
	public static final int CSundryDeb_int = 13;
	/**String value of documeng with sundry debit kind*/
	public static final String CSundryDeb = "13";
	/**int value of documeng with sundry credit kind*/
	public static final int CSundryCrd_int = 14;
	/**String value of documeng with sundry credit kind*/
	public static final String CSundryCrd = "14";
	/**int value of documeng with spent cheque*/
	public static final int CSpentCheque_int = 15;
	/**String value of documeng with spent cheque*/
	public static final String CSpentCheque = "15";
	/**int value of documeng with bank transfer kind*/
	public static final int CTransfer_int = 16;
	/**String value of documeng with bank transfer kind*/
	public static final String CTransfer = "16";
	/**int value of documeng with return from sell kind*/
	public static final int CRetSell_int = 17;
	/**String value of documeng with return from sell kind*/
	public static final String CRetSell = "17";
	/**int value of documeng with return to purchase kind*/
	public static final int CRetBuy_int = 18;
	/**String value of documeng with return to purchase kind*/
	public static final String CRetBuy = "18";
	/**int value of invoice pre sell*/
	public static final int CPreSell_int = 19;
	/**String value of invoice pre sell*/
	public static final String CPreSell = "19";
	private String docKind;
	private String _id;
	private String personId;
	private String invoiceId;

	/**
	 * These return the same numbers as CCashIn_int and CCashOut_int.
	 */
	public static int getCashInID(){	return 3 ;	}
	public static int getCashInOut(){	return 4 ;	}

	private String inDate;
	
	private String docNum;
	private String docDate;
	private String docAmount;
	private IDocValidator validator;
	private String docDesc;
	private String docDesc2;
	private String docDesc3;
	private String inTime;
	private int hasAddInfo;
	
	/**
	 * Contains index of kind column that represents payment kind in SQL
	 * query used to make cursor object by which this class is constructed.
	 * This column is not the fourth column in SQL table, but it is the fifth
	 * column showed by SQL query 
	 */
	public static final int CKindIxCol = 4;
	/**
	 * Contains index of analytic description column that is shown in payment
	 * detail information.
	 * this column is not actually summary column in payment details tbale,
	 * but it is the third column in SQL query used to make cursor object
	 * on which this AccDoc object will be constructed 
	 */
	public static final int CSummaryIxCol = 3;
	/**
	 * Contains index of money column that represents payment money in SQL
	 * query used to make cursor object by which this class is constructed.
	 */
	public static final int CMoneyIxCol = 2;	
		
	/**
	 * Constructor for a document without additional info. The amount is kept unsigned; the kind's
	 * sign is applied in SQL at insert.
	 */
	public AccDoc(String aId, String apersonId, String aInvoiceID,
			String aDocKind, String aInDate, String aDocNum,
			String aDocDate, String aDocAmount,
			String aDocDesc, String aDocDesc2, String aDocDesc3,
			IDocValidator aValidator, String inTime) throws Exception{
		this(aId, apersonId, aInvoiceID,
				aDocKind, aInDate, aDocNum,
				aDocDate, aDocAmount,
				aDocDesc, aDocDesc2, aDocDesc3,
				aValidator, inTime, WITHOUT_ADD_INFO);
	}
	/**
	 * All fields are set before validateInfo so the validator sees a complete object. An exception
	 * from the validator aborts construction.
	 */
	protected AccDoc(String aId, String apersonId, String aInvoiceID,
			String aDocKind, String aInDate, String aDocNum,
			String aDocDate, String aDocAmount,
			String aDocDesc, String aDocDesc2, String aDocDesc3,
			IDocValidator aValidator, String inTime, int aHasAddInfo) throws Exception{
		this._id = aId;
		this.personId = apersonId;
		this.invoiceId = aInvoiceID;
		this.docKind = aDocKind;
		this.inDate = aInDate;
		this.docNum = aDocNum;
		this.docDate = aDocDate;
		// Digits are converted before separators are removed, e.g. "1,250" becomes "1250".
		this.docAmount = ToolsLib.toEngNumbers(aDocAmount);
		this.docAmount = ThousandSep.removeSeps(this.docAmount);
		this.docDesc = aDocDesc;
		this.docDesc2 = aDocDesc2;
		this.docDesc3 = aDocDesc3;
		this.inTime = inTime;
		this.hasAddInfo = aHasAddInfo;
		this.validator = aValidator;
		this.validateInfo();
	}
	/**
	 * Copies every field from aAccDoc and validates the copy with aValidator.
	 */
	public AccDoc(AccDoc aAccDoc, IDocValidator aValidator) throws Exception{
		this(aAccDoc._id, aAccDoc.personId, aAccDoc.invoiceId,
				aAccDoc.docKind, aAccDoc.inDate, aAccDoc.docNum,
				aAccDoc.docDate, ThousandSep.removeSeps(aAccDoc.docAmount),
				aAccDoc.docDesc, aAccDoc.docDesc2, aAccDoc.docDesc3,
				aValidator, aAccDoc.inTime, aAccDoc.hasAddInfo);
		this.validateInfo();
	}
	/**
	 * Returns the SQL prefix placed before the amount placeholder on insert. Kinds listed here are
	 * stored negative, e.g. a CCashIn of 500 is stored as -500. This list must stay identical to
	 * the one in amountSignInt.
	 */
	public String amountSign(){
		String retVal;
		if(docKind.equals(CCashIn)||docKind.equals(CChequeIn)||
				docKind.equals(CCredit)||docKind.equals(CBankTranIn)||
				docKind.equals(CDiscountGive)||docKind.equals(CExpense)||
				docKind.equals(CSundryCrd)||
				docKind.equals(CRetSell))
			retVal = "(-1) * ";
		else
			retVal = "(+1) * ";
		return retVal;
	}
	private int amountSignInt(){
		int retVal;
		if(docKind.equals(CCashIn)||docKind.equals(CChequeIn)||
				docKind.equals(CCredit)||docKind.equals(CBankTranIn)||
				docKind.equals(CDiscountGive)||docKind.equals(CExpense)||
				docKind.equals(CSundryCrd)||
				docKind.equals(CRetSell))
			retVal = -1;
		else
			retVal = 1;
		return retVal;
	}

	/**
	 * Reads a payments row in table column order, from 0 (_id) to 12 (hasAddInfo). A NULL personId
	 * or invoiceId becomes the text "null", which nullableArg turns back into NULL. The stored
	 * amount is multiplied by the sign again, so -500 stored for CCashIn gives "500.0".
	 */
	public AccDoc(Cursor aCursor, IDocValidator aVal) throws Exception{
		this._id = Integer.toString(aCursor.getInt(0));
		if(aCursor.isNull(1))
			this.personId = "null";
		else
			this.personId = Integer.toString(aCursor.getInt(1));
		if(aCursor.isNull(2))
			this.invoiceId = "null";
		else
			this.invoiceId = Integer.toString(aCursor.getInt(2));
		this.docKind = Integer.toString(aCursor.getInt(3));
		this.inDate = aCursor.getString(4);
		this.docNum = aCursor.getString(5);
		this.docDate = aCursor.getString(6);
		this.docAmount = Double.toString(aCursor.getDouble(7) * this.amountSignInt());
		this.docDesc = aCursor.getString(8);
		this.docDesc2 = aCursor.getString(9);
		this.docDesc3 = aCursor.getString(10);
		this.inTime = aCursor.getString(11);
		this.hasAddInfo = aCursor.getInt(12);
		this.validator = aVal;
		this.validateInfo();
	}
	public String get_id() {
		return _id;
	}
	public String getPersonId() {
		return personId;
	}
	public String getInvoiceId() {
		return invoiceId;
	}

	public String getDocKind() {
		return docKind;
	}

	public String getInDate() {
		return inDate;
	}

	public String getDocNum() {
		return docNum;
	}

	public String getDocDate() {
		return docDate;
	}
	
	/**
	 * The raw docAmount is kept without separators; they are added only for display.
	 */
	public String getDocAmount() {
		return StrPross.addSeparators(docAmount);
	}
	public String getDocAmountWoosim(){
		return StrPross.addSeparatorsWoosim(docAmount);
	}

	public String getDocDesc() {
		return docDesc;
	}
	public String getDocDesc2() {
		return docDesc2;
	}
	public String getDocDesc3() {
		return docDesc3;
	}
	public int getHasAddInfo() {
		return hasAddInfo;
	}

	private void validateInfo() throws Exception{
		if(this.validator != null){
			this.validator.validateInfo(this);
		}
		
	}
	/**
	 * The view rows are wrapped so that getString returns column CMoneyIxCol formatted with
	 * separators.
	 */
	public static Cursor selectAll(String aPersonId){
		return new CursorMoney(DBConn.getReadableDB().rawQuery(
				"select * from vPayments where personId = cast(? as integer)",
				new String[]{aPersonId}), CMoneyIxCol);
	}
	public static Cursor select(String aPersonId, String aCondition){
		return new CursorMoney(DBConn.getReadableDB().rawQuery(
				"select * from vPayments where personId = cast(? as integer)" +
				" and " + aCondition, new String[]{aPersonId}), CMoneyIxCol);
	}
	public void insertToDB(){
		this.insertToDB(DBConn.getWritableDB());
	}
	/**
	 * count(*) always returns one row, so moveToNext needs no check.
	 */
	public static int getCount(SQLiteDatabase aDB){
		String query="select count(*) from payments";
		Cursor cur = aDB.rawQuery(query, null);
		cur.moveToNext();
		int retVal = cur.getInt(0);
		cur.close();
		return retVal;
	}
	/**
	 * Values must follow the payments column order. The leading null lets SQLite assign _id. The
	 * sign prefix makes the stored amount negative for the kinds listed in amountSign.
	 */
	public void insertToDB(SQLiteDatabase aDB){
		String qry = "insert into " + this.getTableName() + " values( " +
				"null," +
				"cast(? as integer)," +
				"cast(? as integer)," +
				"cast(? as integer)," +
				"?," +
				"?," +
				"?," +
				this.amountSign() + "?," +
				"?," +
				"?," +
				"?," +
				"?," +
				"?" + 
				");";
		aDB.execSQL(qry, new Object[]{
				nullableArg(this.personId),
				nullableArg(this.invoiceId),
				nullableArg(this.docKind),
				this.inDate,
				this.docNum,
				this.docDate,
				this.docAmount,
				this.docDesc,
				this.docDesc2,
				this.docDesc3,
				this.inTime,
				Integer.valueOf(this.hasAddInfo)});
	}
	/**
	 * The text "null" stands for a missing id; any other value is bound as given.
	 */
	private static Object nullableArg(String aValue){
		return "null".equals(aValue) ? null : aValue;
	}
	protected String getTableName(){
		return "payments";
	}
	/**
	 * The new row's id is taken as max(_id) after the insert, so no other insert into the table
	 * may happen in between. Each related item then receives that id.
	 */
	public void insertToDB(IAccDocRelated[] aRelateInfoList){
		this.insertToDB();
		String docId = this.getMaxDocId();
		for(int i = 0; i < aRelateInfoList.length; i++){
			aRelateInfoList[i].updateRelated(docId, this);
		}
	}
	/**
	 * Returns the largest _id as text, e.g. "42".
	 */
	public String getMaxDocId(SQLiteDatabase aDB){
		String query = "select max(_Id) from " + this.getTableName();
		Cursor cur = aDB.rawQuery(query, null);
		cur.moveToNext();
		String retVal = Integer.toString(cur.getInt(0));
		cur.close();
		return retVal;
	}
	public String getMaxDocId(){
		return this.getMaxDocId(DBConn.getReadableDB());
	}
	/**
	 * A document whose cheque status forbids deletion throws before any row is removed.
	 */
	public void deleteDoc() throws Exception{
		if(!ChequeStatus.canDel(this.get_id())){
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.limitDelCheque));
		}
		DBConn.getWritableDB().execSQL("delete from payments where _id = " + this.get_id());
	}
	/**
	 * Children are deleted one by one. The first one that throws stops the loop, and the earlier
	 * children stay deleted.
	 */
	protected void deleteChildrenDocs() throws Exception {
		ArrayList<AccDoc> relatedPay = AccDocFactory.createChildsAccDoc(this.get_id());
		for(AccDoc doc : relatedPay){
			doc.deleteDoc();
		}
	}
	public static Cursor selectDoc(String aDocID){
		return DBConn.getReadableDB().rawQuery("select * from payments where _id = cast(? as integer)",
				new String[]{aDocID});
	}
	public String getInTime() {
		return inTime;
	}
	/**
	 * Sums the amounts with each kind's sign, e.g. a debit of 500 and an expense of 200 give 300.
	 */
	public static double calcSum(ArrayList<AccDoc> aItemList){
		double retVal = 0;
		for(AccDoc doc : aItemList){
			System.out.println("****doc.docAmount:" + doc.docAmount);
			retVal += doc.amountSignInt() * Double.parseDouble(doc.docAmount);
		}
		return retVal;
	}	
	/**
	 * Same as above, but counts only documents whose kind text equals aKind, e.g. "11".
	 */
	public static double calcSum(ArrayList<AccDoc> aItemList,
			String aKind){
		double retVal = 0;
		for(AccDoc doc : aItemList){
			if(doc.getDocKind().equals(aKind))
				retVal += doc.amountSignInt() * StrPross.parseDouble(doc.docAmount);
		}
		return retVal;
	}	
	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}
	public void setInTime(String inTime) {
		this.inTime = inTime;
	}
	
	
	public void setInDate(String inDate) {
		this.inDate = inDate;
	}
	public void setDocDate(String docDate) {
		this.docDate = docDate;
	}
	public void setDocNum(String docNum) {
		this.docNum = docNum;
	}
	
	
	public void setPersonId(String personId) {
		this.personId = personId;
	}
	public static int createInvenInitDoc()throws RuntimeException{
		return AccDoc.createInvenInitDoc(DBConn.getReadableDB());
	}
	/**
	 * Returns the id of the opening document for inventory counts, creating it if absent. That
	 * document has no person or invoice, kind credit, the minimum date and time '000001'. The
	 * lookup and the creation below must keep these same values.
	 */
	public static int createInvenInitDoc(SQLiteDatabase aDB)throws RuntimeException{
		String qry = "select * " +
	              "from payments " +
	              "where personId is null and invoiceId is null and " +
	              "docKind = " + AccDoc.CCredit + " and " +
	              "inDate = " + StrPross.Qoute(DateMng.getMinDate()) + " and " +
	              "inTime = '000001'";
		Cursor accDocCursor = aDB.rawQuery(qry, null);
		if(accDocCursor.moveToFirst()){
			int retVal = accDocCursor.getInt(0);
			accDocCursor.close();
			return retVal;
		}else{
			accDocCursor.close();
			try {
				// No validator is passed, so this document is never validated.
				AccDoc initDoc = new AccDoc("-1",
		        		"null",
		        		"null",
		        		AccDoc.CCredit,
		        		DateMng.getMinDate(),
		        		"1",
		        		DateMng.getMinDate(),
		        		"0",
		        		"Inven count auto",
		        		"",
		        		"",
		        		null,
		        		"000001");
				initDoc.insertToDB(aDB);
				return Integer.parseInt(initDoc.getMaxDocId(aDB));
			} catch (Exception e) {
				// Checked exceptions are rethrown unchecked, keeping only the message.
				throw new RuntimeException(e.getMessage());
			}
		}
	}
	/**
	 * Normalises the amount the same way the constructor does. The new amount stays stored even if
	 * validation then throws.
	 */
	public void setAmount(String aDocAmount) throws Exception{
		System.out.println("***aDocAmount1:" + aDocAmount);
		aDocAmount = ToolsLib.toEngNumbers(aDocAmount);
		System.out.println("***aDocAmount2:" + aDocAmount);
		this.docAmount = ThousandSep.removeSeps(aDocAmount);
		System.out.println("***aDocAmount3:" + aDocAmount);
		this.validateInfo();
	}
	/**
	 * Base documents have no bank transaction and no account (-1). AccDocBankTransOut overrides
	 * both.
	 */
	public int getBasedOnBankTran(){
		return AccDoc.CNO_BANK_TRAN;
	}
	/***
	 * Represents an account that holds the money.
	 */
	public long getPersonAccountDBId(){
		return -1;
	}
	
	/**
	 * These are the values returned by getBasedOnBankTran.
	 */
	public static final int CNO_BANK_TRAN = 0;
	public static final int CHAS_BANK_TRAN = 1;
	
}
