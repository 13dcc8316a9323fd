package org.jalsadex.anrdlib.logical;

import android.content.Context;
import android.database.Cursor;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.db.DBConn;

/**
 * Represents a Transfer document. A transfer document is document about moving
 * money from one bank to other. It has 2 sides. One side as a bank that money
 * comes from and the other is a bank that money is input. Also volume are equal.
 * 
 * -------------------
 * 
 * Database view of A transfer doc is two-phase process. A new transfer document
 * is two records in the payment table . First is the from account and the
 * second is to account. Seconds has invoice id set to the first id. Any update
 * or deletion must be applied to both records.
 */
public class TransferDoc {
    private String id = "-1";
    private DateMng inDate;
    private DateMng docDate;
    private double transAmount;
    private Bank fromBank;
    private Bank toBank;
    private String docNum;
    private String docDesc3;
    private String inTime;
    private IRecValidator validator;
    private TransferDocDetail detail;

    /**
     * Constructor for creation. The id is -1 until the document is inserted
     * to db by doTransfer, totally two records (for in a transfer doc there
     * are 2 banks).
     * 
     */
    public TransferDoc(DateMng inDate, DateMng docDate, double transAmount,
	    Bank fromBank, Bank toBank, String docNum, String docDesc3,
	    String inTime, IRecValidator validator, TransferDocDetail detail) {
	this.inDate = inDate;
	this.docDate = docDate;
	this.transAmount = transAmount;
	this.fromBank = fromBank;
	this.toBank = toBank;
	this.docNum = docNum;
	this.docDesc3 = docDesc3;
	this.inTime = inTime;
	this.validator = validator;
	this.detail = detail;

	validate();
    }

    /**
     * Creates the doc from one of its payment records. Used in edit mode.
     * 
     * @param transferDoc
     *            cursor positioned on one record of the transfer doc.
     * @param context
     *            used in creating the dates.
     * @throws Exception
     */
    public TransferDoc(Cursor transferDoc, Context context) throws Exception {
	id = Integer.toString(transferDoc.getInt(0));
	inDate = DateFactory.createDate(transferDoc.getString(4), context);
	docDate = DateFactory.createDate(transferDoc.getString(6), context);
	double amount = transferDoc.getDouble(7);
	this.transAmount = Math.abs(amount);

	if (amount < 0) {
	    toBank = Bank.createBankFromName(transferDoc.getString(8),
		    transferDoc.getString(9),
		    null, "");
	    fromBank = getOtherBank(transferDoc);
	} else {
	    fromBank = Bank.createBankFromName(transferDoc.getString(8),
		    transferDoc.getString(9),
		    null, "");
	    toBank = getOtherBank(transferDoc);
	}
	docNum = transferDoc.getString(5);
	inTime = transferDoc.getString(11);
	docDesc3 = transferDoc.getString(10);
	if (transferDoc.getInt(12) == 1) {
	    this.detail = TransferDocDetail.createBySourceTransId(getSourceTransId(transferDoc));
	}else
	    //Acquiring the other bank and making parameters for the constructor
	    this.detail = new TransferDocDetail(-1, 2, toBank.getAccountNO(), 0);
	
    }

    /**
     * @param transferDoc
     * @return the id of the first record of this transfer doc.
     */
    private String getSourceTransId(Cursor transferDoc) {
	String sourceInv = transferDoc.isNull(2) ? "null" : Integer.toString(transferDoc.getInt(2));
	if(sourceInv.equals("null"))
	    return transferDoc.getString(0);
	else{
	    Cursor c = DBConn.getReadableDB().rawQuery("select * from payments where _id = " + sourceInv, null);
	    try {
		c.moveToFirst();
		return c.getString(0);
	    } finally {
		c.close();
	    }
	}
    }

    /**
     * Returns the other sides of this document as a bank object.
     * 
     * @param transferDoc
     *            the doc whose other side should be indicated
     * @return the other side as a bank object
     * @throws Exception
     */
    private Bank getOtherBank(Cursor transferDoc) throws Exception {
	String sourceInvoiceId = transferDoc.isNull(2) ? "null" : Integer
		.toString(transferDoc.getInt(2));
	Cursor other;
	if (sourceInvoiceId.equals("null"))
	    other = DBConn.getReadableDB().rawQuery(
		    "select * from payments where invoiceId = " + id, null);
	else {
	    other = DBConn.getReadableDB().rawQuery(
		    "select * from payments where _id = " + sourceInvoiceId,
		    null);
	}
	try {
	    other.moveToNext();
	    return Bank.createBankFromName(other.getString(8),
		    other.getString(9), null, "");
	} finally {
	    other.close();
	}
    }

    /**
     * Create a doc from a given transfer transId.
     * 
     * @param transId
     *            tha transId to create the doc from.
     * @return a transfer doc corresponding to transId.
     * @throws Exception
     */
    public static TransferDoc create(String transId, Context context)
	    throws Exception {

	Cursor c = DBConn.getReadableDB().rawQuery(
		"select * from payments where _id = " + transId, null);
	try {
	    c.moveToNext();
	    return new TransferDoc(c, context);
	} finally {
	    c.close();
	}
    }

    public static void delete(String transId) {
	DBConn.getWritableDB().execSQL(
		"delete from payments where _id = " + transId
			+ " or invoiceId = " + transId
			+ " or _id =  (select invoiceId from payments where _id = "
			+ transId + ")");
    }


    private void validate() {
	validator.validate(this);
    }

    public void doTransfer() throws Exception {
	String _inDate = inDate.toString(), _docDate = docDate.toString();

	DocFakeValidator sample = new DocFakeValidator();
	
	// Inserting the docs to db
	AccDoc fromDoc = new AccDoc("-1", "null", "null", "16", _inDate, docNum,
		_docDate, Double.toString(transAmount), fromBank.getBankName(),
		fromBank.getAccountNO(), docDesc3, sample, inTime, 1);
	fromDoc.insertToDB();
	String maxId = fromDoc.getMaxDocId();

	AccDoc toDoc = new AccDoc("-1", "null", maxId, "16", _inDate, docNum,
		_docDate, Double.toString(-transAmount), toBank.getBankName(),
		toBank.getAccountNO(), docDesc3, sample, inTime, 1);
	toDoc.insertToDB();
	
	detail.inserToDB(maxId);
    }

    public DateMng getInDate() {
	return inDate;
    }

    public DateMng getDocDate() {
	return docDate;
    }

    public double getTransAmount() {
	return transAmount;
    }

    public Bank getFromBank() {
	return fromBank;
    }

    public Bank getToBank() {
	return toBank;
    }

    public String getDocNum() {
	return docNum;
    }

    public String getDocDesc3() {
	return docDesc3;
    }

    public String getInTime() {
	return inTime;
    }

    public TransferDocDetail getTranDocDet() {
	return detail;
    }

    public void setDocNum(String docNum) {
        this.docNum = docNum;
    }



}
