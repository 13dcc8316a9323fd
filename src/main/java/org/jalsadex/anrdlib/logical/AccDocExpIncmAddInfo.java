/*
 * Expense/income accounting document that can carry an extra billAddInfo row, keyed by the
 * document's id, holding a bill id, a pay id, a bank-transaction flag and an image reference. The
 * short constructor passes 0 as the trailing superclass flag and leaves the extras empty, while
 * the long one passes 1. Reading and inserting touch billAddInfo only when getHasAddInfo() is 1,
 * but deleteDoc clears rows for the id in every case. The row's columns are, in order, its own id,
 * docId, billId, payId, baseOnBankTran and imgPath, so the insert and the reads at indexes 2 to 5
 * must change together.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.DocumentsContract;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.StrPross;

public class AccDocExpIncmAddInfo extends AccDoc {

	private String billId;
	private String payId;
	private String imgPath;
	private int baseOnBankTran;

	public AccDocExpIncmAddInfo(String id, String refId, String invoId, String docKind, String inDate,
			String docNum, String docDate, String docAmount,
			String docDesc, String docDesc2, String docNote, IDocValidator docValidator,
			String inTime)
			throws Exception {
		super(id, refId, invoId, docKind, inDate, docNum, docDate, docAmount,
				docDesc, docDesc2, docNote, docValidator, inTime,0);
		this.billId = "";
		this.payId = "";
		this.imgPath = "";
		this.baseOnBankTran = 0;
	}

	public AccDocExpIncmAddInfo(String id, String refId, String invoId, String docKind, String inDate,
			String docNum, String docDate, String docAmount,
			String docDesc, String docDesc2, String docNote, IDocValidator docValidator,
			String inTime, String billId, String payId, int baseOnBankTran,String imgPath)
			throws Exception {
		super(id, refId, invoId, docKind, inDate, docNum, docDate, docAmount,
				docDesc, docDesc2, docNote, docValidator, inTime,1);
		this.billId = billId;
		this.payId = payId;
		// store the document id of the image, or the given path if it is not a document URI
		try {
			this.imgPath = DocumentsContract.getDocumentId(Uri.parse(imgPath));
		} catch (Exception e) {
			// The parse failure is logged but not rethrown, so any string, such as a plain file
			// path, is still stored as given.
			e.printStackTrace();
			this.imgPath = imgPath;
		}
		this.baseOnBankTran = baseOnBankTran;
	}

	public AccDocExpIncmAddInfo(Cursor cursor, IDocValidator docValidator) throws Exception {
		super(cursor, docValidator);
		if (getHasAddInfo() == 1) {
			SQLiteDatabase db = DBConn.getReadableDB();
			try (Cursor c = db.rawQuery(
					"select * from billAddInfo where docId = " + get_id(), null)) {
				// If no row matches, billId, payId and imgPath keep their default null and
				// baseOnBankTran stays 0, unlike the empty strings the else branch sets.
				if (c.moveToFirst()) {
					this.billId = c.getString(2);
					this.payId = c.getString(3);
					this.baseOnBankTran = c.getInt(4);
					this.imgPath = c.getString(5);
				}
			}
		} else {
			this.billId = "";
			this.payId = "";
			this.baseOnBankTran = 0;
			this.imgPath = "";
		}
	}

	@Override
	public void insertToDB(SQLiteDatabase db) {
		super.insertToDB(db);

		if (getHasAddInfo() == 1) {
			// last_insert_rowid() yields the rowid of the parent row that super.insertToDB wrote
			// just before, so no other insert may run on this connection between the two
			// statements.
			db.execSQL("insert into billAddInfo values(null, "
					+ "last_insert_rowid()" + ", " + StrPross.Qoute(this.billId)
					+ ", " + StrPross.Qoute(this.payId) + ", "
					+ this.baseOnBankTran + ", " +StrPross.Qoute(this.imgPath)+")");
		}
	}

	public void deleteDoc() throws Exception {
		super.deleteDoc();
		SQLiteDatabase db = DBConn.getWritableDB();
		// Runs after the base delete and removes the extras row whatever the flag is, which simply
		// matches nothing if none was written.
		db.execSQL("delete from billAddInfo where docId = " + this.get_id());
	}

	public String getBillId() {
		return this.billId;
	}

	public String getPayId() {
		return this.payId;
	}

	/**
	 * Returns the stored value when imgsDirPath is empty, an empty string when nothing is stored,
	 * and otherwise a document URI built under the tree URI imgsDirPath; any failure there,
	 * including a null argument, falls back to the stored value.
	 */
	public String getImgPath(String imgsDirPath) {
		try {
			if (imgsDirPath.isEmpty()) {
				return this.imgPath;
			} else if (this.imgPath.isEmpty()) {
				return "";
			} else {
				return DocumentsContract.buildDocumentUriUsingTree(
							Uri.parse(imgsDirPath),
							this.imgPath)
						.toString();
			}
		} catch (Exception e) {
			return this.imgPath;
		}
	}

	@Override
	public int getBasedOnBankTran() {
		return this.baseOnBankTran;
	}

}
