/*
 * Holds one row of the personAccounts table: a person's card, account or shaba number at a defined
 * bank. Both constructors run validateInfo, so creating an instance with a bad bank, person, kind
 * or number throws ExceptionAnrdAcunt. insertToDB and updateDB write the fields back as SQL text.
 * The static lookups return null when no row matches. getBnkDef loads the bank definition on first
 * use and keeps it.
 */
package org.jalsadex.anrdlib.logical;

import android.content.Context;
import android.database.Cursor;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

/**
 * Account info of a person, associated with a bank. A person might have several
 * accounts associated with one bank.
 */
public class PersonAccountsTbl implements IAccountKinds{
    private int _id;
    private int personId;
    private int bankDefDBId;
    private String branchNameDesc;
    private int kind;
    private String accNum;
    private String ownerName;
    private BankDefinitions bnkDef = null;
    public static final int CID_NOT_DEF = -1;

    public PersonAccountsTbl(int _id, int personId, int bankDefDBId, String branchNameDesc, int kind, String accNum, String ownerName) {
	this. _id = _id;
	this.personId = personId;
	this.bankDefDBId = bankDefDBId;
	this.branchNameDesc = branchNameDesc;
	this.kind = kind;
	this.accNum = accNum;
	this.ownerName = ownerName;

	validateInfo();
    }
    
    /**
     * The cursor must already be on a row. Columns are read by position 0 to 6 in table order, and
     * a stored row that fails validation throws here.
     */
    public PersonAccountsTbl(Cursor acc) {
	this._id = acc.getInt(0);
	personId = acc.getInt(1);
	bankDefDBId = acc.getInt(2); 
	branchNameDesc = acc.getString(3); 
	kind = acc.getInt(4);
	accNum = acc.getString(5);
	ownerName = acc.getString(6);
	
	validateInfo();
    }

    /**
     * @throws ExceptionAnrdAcunt
     */
    private void validateInfo() {
	// The kind range check has to come before validateAccNum, because that method branches on
	// kind; for example kind 5 stops here with strDefAccountKind.
	if(bankDefDBId < 1)throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.strSelBank));
	if(personId < 1)throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.strSelPerson));
	if(kind < 1 || kind > 4)throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.strDefAccountKind));
	if(accNum.length() == 0)throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.strEneterAccNO));
	
	validateAccNum();
    }


    /**
     * @throws ExceptionAnrdAcunt
     * must be called after kind has been validated.  
     */
    private void validateAccNum() {
	// kind 1: card, kind 3: shaba
	if(kind == 1){
	    // A card (kind 1) is checked only for being exactly 16 characters long.
	    if(accNum.length() != 16)
		throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.strWrongCardNO));
	}
	else if(kind == 3){
	    // A shaba (kind 3) must be 26 characters and start with "IR", and it also needs a
	    // non-blank owner name. Kinds 2 and 4 only need a non-empty number.
	    if(accNum.length() != 26 )
		throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.strWrongShabaNO));
	    else if (accNum.substring(0, 2).equals("IR") == false)
		throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.strWrongShabaNO));
	    
	    if(ownerName.trim().length()	== 0)
		throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.ShabaNeedsOwner));
	    
	}

	
    }

    /**
     * Passing null for _id lets SQLite assign the key. The values must follow the table's column
     * order, and accNum is stored with its "IR" prefix.
     */
    public void insertToDB(){
	DBConn.getWritableDB().execSQL("insert into personAccounts values(null, " + 
	personId + ", " +
	bankDefDBId + ", " +
	StrPross.Qoute(branchNameDesc) + "," +
	kind + "," +
	StrPross.Qoute(accNum) + ", " +
	StrPross.Qoute(ownerName) + ")");
    }
    
    public static void deleteById(String DBId){
	DBConn.getWritableDB().execSQL("delete from personAccounts where _id = " + DBId);
    }
    public static PersonAccountsTbl createFromId(long DBId){
	return createFromId(Long.toString(DBId));
    }
    
    /**
     * 
     * @param id
     * @return null if no record corresponding to id exists.
     */
    public static PersonAccountsTbl createFromId(String id){
	Cursor acc = DBConn.getReadableDB().rawQuery("select * from personAccounts where _id = " + id, null);
	try{
	    // An empty result gives null. The finally block closes the cursor even when the
	    // constructor throws on validation.
	    if(acc.moveToFirst())return new PersonAccountsTbl(acc);
	    else return null;
	}finally{
	    acc.close();
	}
    }

    public int get_id() {
        return _id;
    }

    public int getPersonId() {
        return personId;
    }

    public int getBankDefDBId() {
        return bankDefDBId;
    }

    public String getBranchNameDesc() {
        return branchNameDesc;
    }

    public int getKind() {
        return kind;
    }
    public String getAccNum() {
	// shaba numbers are returned without their "IR" prefix
	if(kind == 3){
	    // For example, a stored "IR" plus 24 characters comes back as the 24 characters.
	    // getAccPrefix supplies the "IR" again, so prefix plus this value rebuilds what is stored.
	    if(accNum != null && accNum.length() >= 3){
		return accNum.substring(2);
	    }
	}
        return accNum;
    }

    public String getOwnerName() {
        return ownerName;
    }
    
    /**
     * This writes the raw accNum field, prefix included, not the stripped value that getAccNum
     * returns.
     */
    public void updateDB(){
	DBConn.getWritableDB().execSQL("update personAccounts " +
		"set personId = " + personId + ", " +
		"bankDefDBId = " + bankDefDBId + ", " +
		"branchNameDesc = " + StrPross.Qoute(branchNameDesc) + ", " +
		"kind = " + kind + ", " +
		"accNum = " + StrPross.Qoute(accNum) + ", " +
		"ownerName = " + StrPross.Qoute(ownerName) + " " +
		"where _id = " + _id);
    }

    /**
     * Matches the exact stored accNum, so a shaba has to be passed with its "IR" prefix. Only the
     * first matching row is used.
     */
    public static PersonAccountsTbl createFromAccNOPersonId(String personID, String accountNO,	    int bankDefDBId) {
	Cursor p = DBConn.getReadableDB().rawQuery("select * from personAccounts where personId=" + personID
		+" and bankDefDBId = " + bankDefDBId +  " and accNum = " + StrPross.Qoute(accountNO), null);
	try{
	    if(p.getCount() == 0)return null;
	    p.moveToFirst();
	    return new PersonAccountsTbl(p);
	}finally{
	    p.close();
	}
    }
    
    /**
     * A length of 16 gives 1, and 26 characters starting with "IR" gives 3. Anything else,
     * including 26 characters without "IR", gives 2, and 4 is never returned.
     */
    public static int detectKind(String accNum) {
	if(accNum.length() == 16)
	    return 1;
	else if (accNum.length() == 26){
	    if(accNum.substring(0, 2).equals("IR"))
		return 3;
	}

	return 2;
    }

    public String getAccPrefix(){
	if(kind == 3)
	    return "IR";
	else 
	    return "";
    }
    
    public BankDefinitions getBnkDef(){
	// The definition is fetched only on the first call, and later calls reuse the cached object.
	if(bnkDef == null){
	    bnkDef = BankDefinitions.createFromId(bankDefDBId); 
	}
	return bnkDef;
    }
    
    /**
     * Kind 2, and any unmatched kind such as 4, maps to strAccount.
     */
    public static String getStrKind(int kind, Context context){
	if (kind == 1)
	    return context.getString(R.string.strCard);
	else if (kind == 2)
	    return context.getString(R.string.strAccount);
	else if (kind == 3)
	    return context.getString(R.string.strShaba);
	else
	    return context.getString(R.string.strAccount);
	    
    }
}
