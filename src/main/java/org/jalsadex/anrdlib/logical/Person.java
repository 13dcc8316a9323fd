package org.jalsadex.anrdlib.logical;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.db.CursorMoney;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.StdTime;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

/**
 * This class corresponds table persons in db.
 */
public class Person {

    public static final int CDB_ID_IX = 0;
    public static final int CNameColIx = 1;
    public static final int CBalanceColIx = 2;
    public static final int CMobNOColIx = 3;
    public static final int CTelsColIx = 4;
    private String id;
    private String fullName;
    private String mobilePhone;
    private String tels;
    private String addr;
    private String desc;
    private String accountNO1;
    private String accountNO2;
    private String introducer;
    private String email;
    private double balance;
    private double locX, locY;
    
    public static final int CLocNotSet = 0;
    
    public String getId() {
	return id;
    }

    public String getFullName() {
	return fullName;
    }

    public String getMobilePhone() {
    	if(mobilePhone ==null)
    	    mobilePhone = "";
	return mobilePhone;
    }

    public String getTels() {
    	if(tels ==null)
    	    tels = "";
	return tels;
    }

    public String getAddr() {
	return addr;
    }

    public String getDesc() {
	return desc;
    }

    public String getAccountNO1() {
	return accountNO1;
    }

    public String getAccountNO2() {
	return accountNO2;
    }

    public String getIntroducer() {
	return introducer;
    }

    public String getEmail() {
	return email;
    }

    public double getBalance() {
	return balance;
    }

    public Person(String id, String fullName, String mobilePhone, String tels,
	    String addrr, String desc, String accountNO1, String accountNO2,
	    String introducer, String email, double balance,double locX, double locY ) throws Exception {
	this.id = id;
	this.fullName = fullName;
	this.mobilePhone = mobilePhone;
	this.tels = tels;
	this.addr = addrr;
	this.desc = desc;
	this.accountNO1 = accountNO1;
	this.accountNO2 = accountNO2;
	this.introducer = introducer;
	this.email = email;
	this.balance = balance;
	this.locX = locX;
	this.locY = locY;
	validate();
    }

    public Person(Cursor c) throws Exception {
	id = Integer.toString(c.getInt(0));
	fullName = c.getString(1);
	balance = c.getDouble(2);
	mobilePhone = c.getString(3);
	tels = c.getString(4);
	addr = c.getString(5);
	desc = c.getString(6);
	accountNO1 = c.getString(7);
	accountNO2 = c.getString(8);
	introducer = c.getString(9);
	email = c.getString(10);
	locX = c.getDouble(11);
	locY = c.getDouble(12);
	validate();
    }

    public void validate() throws Exception {
	if (fullName.length() == 0) {
	    throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.NoName));
	}
    }

    @Override
    public String toString() {
	return fullName;
    }

    /**
     * Inserts a new person to db. Also creates a record in payments.
     * 
     * @param amount
     *            is the initial balance
     * @param docNum
     * @param docKind
     *            Doc kind of the payment.
     * @param desc
     *            Payment description
     */
    public void insertToDB(String amount, String docNum, String docKind,
	    String desc) {
	SQLiteDatabase db = DBConn.getWritableDB();
	String now = StdTime.getNow();
	db.beginTransaction();

	try {
	    db.execSQL("insert into persons values(null,"
		    + StrPross.Qoute(fullName) + ",0," + StrPross.Qoute(mobilePhone)
		    + "," + StrPross.Qoute(tels) + "," + StrPross.Qoute(addr)
		    + "," + StrPross.Qoute(this.desc) + ","
		    + StrPross.Qoute(accountNO1) + ","
		    + StrPross.Qoute(accountNO2) + ","
		    + StrPross.Qoute(introducer) + "," + StrPross.Qoute(email)
		    + "," + Double.toString(locX)+ "," + Double.toString(locY) + "); ");
	    db.execSQL("insert into payments values(null, last_insert_rowid(),"
		    + "null, ?, "
		    + StrPross.Qoute(docNum) + ", '', " + StrPross.Qoute(docNum)
		    + ", ?, " + StrPross.Qoute(desc)
		    + ", '',''," + StrPross.Qoute(now) + ", 0);",
		    new Object[] { docKind, amount });
	    db.setTransactionSuccessful();
	} finally {
	    db.endTransaction();
	}
    }

    /**
     * Selects all persons.
     * 
     * @param context
     *            used in creating return value.
     * @param orderStr
     *            the order of the result.
     * @param whereStr
     *            the where statement to filter persons
     * @return the result cursor. Accessing the callee's iface is provided for
     *         this cursor.
     */
    public static Cursor selectAll(Activity context, String orderStr,
	    String whereStr) {
	Cursor c = new CursorMoney(DBConn.getReadableDB().rawQuery(
		"select * from persons " + whereStr + "order by " + orderStr,
		null), Person.CBalanceColIx);
	return c;
    }

    /**
     * a persons where is not _id
     * 
     * @param name
     * @return true if a person with name this name exist.
     */
    public static boolean existName(String name, String ID1) {
	Cursor c = DBConn.getReadableDB().rawQuery(
		"select * from persons where fullName = " + StrPross.Qoute(name)
			+ " and _id <> ?", new String[] { ID1 });
	boolean b = c.moveToNext();
	c.close();
	return b;
    }

    /**
     * Selects all persons ordered by balance descending, then by name.
     * 
     * @param context
     *            used in creating return value.
     * 
     * @return the result cursor. Accessing the callee's iface is provided for
     *         this cursor.
     */
    public static Cursor selectAllByBalance(Activity context) {
	Cursor c = new CursorMoney(DBConn.getReadableDB().rawQuery(
		"select * from persons order by balance desc, fullName asc",
		null), Person.CBalanceColIx);
	return c;
    }

    /**
     * Selects persons with positive balance ordered by balance descending,
     * then by name.
     * 
     * @param context
     *            used in creating return value.
     * 
     * @return the result cursor. Accessing the callee's iface is provided for
     *         this cursor.
     */
    public static Cursor selectDebtors(Activity context) {
	Cursor c = new CursorMoney(
		DBConn.getReadableDB().rawQuery(
			"select * from persons where balance>0"
				+ " order by balance desc, fullName asc", null),
		Person.CBalanceColIx);
	return c;
    }

    /**
     * Selects persons filtered by whereStr followed by condition.
     * 
     * @param condition
     * @param listener
     * @param orderStr
     * @param whereStr
     * @return the result cursor.
     */
    public static Cursor select(String condition, Activity listener,
	    String orderStr, String whereStr) {
	Cursor c;
	c = new CursorMoney(DBConn.getReadableDB().rawQuery(
		"select * from persons " + whereStr + condition + " order by "
			+ orderStr, null), Person.CBalanceColIx);
	return c;
    }

    /**
     * deletes a person with her payments, only if she has no uncashed cheques
     * and no payments of kind 15.
     * 
     * @param personId
     * @throws Exception
     */
    public static void delete(String personId) throws Exception {
	SQLiteDatabase db = DBConn.getWritableDB();
	db.beginTransaction();
	try {
	    // check for other records about this person
	    Cursor c = db
		    .rawQuery(
			    "select _id from chequeStatus where status != 1 and docId in "
				    + "(select _id from payments where personId = ?"
				    + " and docKind in (5,6)"
				    + ") union all select _id from payments where personId = ?"
				    + " and docKind = 15", new String[] { personId, personId });
	    int count = c.getCount();
	    c.close();

	    if (count > 0) {
		throw new ExceptionAnrdAcunt(
			XMLStrReader.getStr(R.string.uncashAllChecks));
	    } else {
		db.execSQL("delete from payments where personId = ?",
			new Object[] { personId });
		db.execSQL("delete from persons where _id = ?",
			new Object[] { personId });

		// clean paymentsTemp table from the personId
		db.execSQL("delete from paymentsTemp where personId = ?",
			new Object[] { personId });
	    }
	    db.setTransactionSuccessful();
	} catch (Exception e) {
	    throw e;
	} finally {
	    db.endTransaction();
	}
    }

    /**
     * Sets personId-s of corresponding payments of the person to null, then
     * deletes the person.
     * 
     * @param personId
     */
    public static void delete_nullPayments(String personId) {
	SQLiteDatabase db = DBConn.getWritableDB();
	db.beginTransaction();
	try {
	    db.execSQL("update payments set personId = null where personId = ?",
		    new Object[] { personId });
	    db.execSQL("delete from persons where _id = ?",
		    new Object[] { personId });
	    db.setTransactionSuccessful();
	} finally {
	    db.endTransaction();
	}
    }

    /**
     * Updates the record corresponding to this object in db.
     */
    public void updateInfo() {
	DBConn.getWritableDB().execSQL(
		"update persons set fullname = "
			+ StrPross.Qoute(fullName) + ",mobilephone = "
			+ StrPross.Qoute(mobilePhone) + ",tels = "
			+ StrPross.Qoute(tels) + ",addr = "
			+ StrPross.Qoute(addr) + ",desc = "
			+ StrPross.Qoute(desc) + ",accountNO1 = "
			+ StrPross.Qoute(accountNO1) + ",accountNO2 = "
			+ StrPross.Qoute(accountNO2) + ",introducer = "
			+ StrPross.Qoute(introducer) + ",email = "
			+ StrPross.Qoute(email) + ", locX = "+ Double.toString(locX) + ", locY = " + Double.toString(locY) + " where _id = "
			+ id + ";");

    }

    public static String getEmail(String personId) {
	Cursor c = DBConn.getReadableDB().rawQuery(
		"select email from persons where _id = ?",
		new String[] { personId });
	c.moveToNext();
	String email = c.getString(0);
	c.close();
	return email;
    }

    public static double getBalance(String personId) {
	Cursor c = DBConn.getReadableDB().rawQuery(
		"select balance from persons where _id = ?",
		new String[] { personId });
	c.moveToNext();
	Double balance = c.getDouble(0);
	c.close();
	return balance;
    }

    /**
     * 
     * @param personId
     * @return null if no person with this id exists.
     * @throws Exception
     *             if personId = "null".
     */
    public static Person createPerson(String personId) throws Exception {
	if (personId.equals("null"))
	    throw new ExceptionAnrdAcunt(
		    XMLStrReader.getStr(R.string.strSelPerson));
	Cursor persons = DBConn.getReadableDB().rawQuery(
		"select * from persons where _id = ?", new String[] { personId });
	Person p = null;
	if (persons.moveToNext()) {
	    p = new Person(persons);
	}
	persons.close();
	return p;
    }

    /**
     * Same as createPerson(String) but reads through the given db.
     * 
     * @param personId
     * @param db
     *            db to get connection.
     * @return null if no person with this id exists.
     * @throws Exception
     */
    public static Person createPerson(String personId, SQLiteDatabase db)
	    throws Exception {
	Cursor persons = db.rawQuery("select * from persons where _id = ?",
		new String[] { personId });
	Person p = null;
	if (persons.moveToNext()) {
	    p = new Person(persons);
	}
	persons.close();
	return p;
    }

    public double getLocX() {
        return locX;
    }

    public double getLocY() {
        return locY;
    }
    
    public static Cursor selectByName(String name){
	return DBConn.getReadableDB().rawQuery("select _id from persons where fullName = " + StrPross.Qoute(name) , null);
    }

}
