/*
 * Expense/income document paid from a bank or cash account, where the bank is held in memory and
 * written out as a separate child payment document whose two descriptions hold the bank name and
 * account number. insertToDB writes the parent through the inherited path, then the child pointing
 * at it. The cursor constructor rebuilds the bank from the first such child, and deleteDoc removes
 * the parent, its children and the extras row in one pass.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class AccDocExpIncmBank extends AccDocExpIncmAddInfo {
	private static final long serialVersionUID = 1999938497962641239L;
	private Bank bank;

	public AccDocExpIncmBank(String id, Bank bank, String refId, String invoId, String docKind,
			String inDate, String docNum, String docDate, String docAmount,
			String docDesc, String docDesc2, String docNote, IDocValidator docValidator,
			String inTime)
			throws Exception {
		super(id, refId, invoId, docKind, inDate, docNum, docDate, docAmount, docDesc,
				docDesc2, docNote, docValidator, inTime);
		this.bank = bank;
		// Validation runs after the superclass constructor, so a null bank is rejected only once
		// the base fields are already set.
		localValidate();
	}

	public AccDocExpIncmBank(String id, Bank bank, String refId, String invoId, String docKind,
			String inDate, String docNum, String docDate, String docAmount,
			String docDesc, String docDesc2, String docNote, IDocValidator docValidator,
			String inTime, String billId, String payId, int baseOnBankTran,String imgPath)
			throws Exception {
		super(id, refId, invoId, docKind, inDate, docNum, docDate, docAmount, docDesc,
				docDesc2, docNote, docValidator, inTime, billId, payId, baseOnBankTran,imgPath);
		this.bank = bank;
		localValidate();
	}
	
	private void localValidate(){
		if(bank == null){
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.strSelBank));
		}
	}

	public AccDocExpIncmBank(Cursor cursor,  IDocValidator docValidator) throws Exception {
		super(cursor, docValidator);
		// the bank is read from the payment child document
		AccDoc accDoc = AccDocFactory.createAChildAccDoc(this.get_id());
		// With no child row, or if building it fails, the bank stays null; this constructor does
		// not call localValidate.
		if(accDoc != null){
			this.bank = Bank.createBankFromName(accDoc.getDocDesc(), accDoc.getDocDesc2(), null, "");
		}else {
			this.bank = null;
		}
	}

	public String getPayDocId() {
		return super.getInvoiceId();
	}
	
	@Override
	public void insertToDB() {
		try {			
			super.insertToDB();
			// The child gets id "-1", the string "null" as refId and, as its parent link, the id
			// that getMaxDocId() returns right after the parent insert; its note joins the
			// parent's two descriptions with a space.
			AccDoc pay = new AccDoc("-1", "null", super.getMaxDocId(), this.getPayDocKind(), getInDate(), this
					.getDocNum(), this.getDocDate(), this.getDocAmount(), bank
					.getBankName(), bank.getAccountNO(), this.getDocDesc()
					+ " " + this.getDocDesc2(), new DocFakeValidator(), getInTime());
			pay.insertToDB();
		} catch (Exception e) {
			// Checked failures from either insert surface as a RuntimeException that carries only
			// the original message.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Picks the child's kind from the bank's cashOrBank code and the parent kind: code "2" gives
	 * "4" for parent kind "11" and "3" otherwise, and any other code gives "8" or "7". The factory
	 * builds kinds 7 and 8 as AccDocBankTransOut.
	 */
	private String getPayDocKind() {
		if (bank.getCashOrBank().equals("2")) {
			if (this.getDocKind().equals("11")) {
				return "4";
			} else {
				return "3";
			}
		} else {
			if (this.getDocKind().equals("11")) {
				return "8";
			} else {
				return "7";
			}
		}
	}
	
	public Bank getBank(){
		return this.bank;
	}

	public void deleteDoc() throws Exception {
		SQLiteDatabase db = DBConn.getWritableDB();
		// Does not call super.deleteDoc(); the or-clause covers both this document's own row and
		// every payment whose invoiceId points at it.
		db.execSQL("delete from payments where _id = " + this.get_id()
				+ " or invoiceId = " + this.get_id());
		db = DBConn.getWritableDB();
		db.execSQL("delete from billAddInfo where docId = " + this.get_id());
	}

}
