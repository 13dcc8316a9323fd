/*
 * BankDefinitions maps one bankDefinitions row: a bank definition id, a name, login user name and
 * password, an open-banking code and the token data for that bank, all read by column position.
 * Rows are loaded by id or by name, inserted whole, and updated in parts, with credentials going
 * through updateUserPass and tokens through updateTokenInfo or resetTokenInfo. Token validity is
 * worked out from the retrieval time in milliseconds, the access lifetime in seconds and the
 * refresh lifetime in days, each with an early-expiry margin. Bank rows link to this table through
 * their bankDefId.
 */
package org.jalsadex.anrdlib.logical;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class BankDefinitions {
	/**
	 * Public column positions for cursors over bankDefinitions; the private ones below continue
	 * the same zero-based order.
	 */
	public static final int CCOLIXBANKDEFID = 1;
	public static final int CCOLIXBANKNAME = 2;
	public static final int CIdNotDefined = 1;
	/**
	 * Stored in isOpenBanking; Bank.selectTosanBanks keeps only banks whose definition has this
	 * value.
	 */
	public static final int CSupportOpenBanking = 2;
	public static final int CNoOpenBanking = 3;

	private static final int CCOLIXID = 0;
	private static final int CCOLIXUSERNAME = 3;
	private static final int CCOLIXPASSWORD = 4;
	private static final int CCOLIXISOPENBANKING = 5;
	private static final int CCOLIXTOSANBANKID = 6;
	private static final int CCOL_IX_ACCESS_TOKEN = 7;
  private static final int CCOL_IX_TOKEN_TYPE = 8;
  private static final int CCOL_IX_REFRESH_TOKEN = 9;
  private static final int CCOL_IX_EXPIRES_IN = 10;
  private static final int CCOL_IX_TOKEN_RETRIEVED = 11;
  private static final int CCOL_IX_REFRESH_TOKEN_EXPIRES = 12;


	private int _id;
	private int bankDefId;
	private String bankName;
	private String userName;
	private String pass;
	private int isOpenBanking;

	private String tosanBankId;

	private String accessToken, token_type, refreshToken;
	private long expires_in, tokenRetrieved;
  private long refreshTokenExpires;
  

	/**
	 * Builds a definition with no token: empty strings and zero times, so both validity checks
	 * return false.
	 */
	public BankDefinitions(int _id, int bankDefId, String bankName,
			String userName, String pass, int accOpenBank, String toBnkId) {
		this(_id, bankDefId, bankName, userName, pass, accOpenBank, toBnkId, 
		"", "", "", 0, 0 , 0);

	}

	/**
	 *  creates an object which corresponds to a DB row.
	 *   
	 * @param _id
	 * @param bankDefId
	 * @param bankName
	 * @param userName
	 * @param pass
	 * @param accOpenBank
	 * @param toBnkId
	 * @param accessToken
	 * @param token_type
	 * @param refreshToken
	 * @param expires_in the access token lifetime in seconds
	 * @param tokenRetrieved the millisecond of retrieved token
	 * @param refreshTokenExpire the refresh token lifetime in days
	 */
	public BankDefinitions(int _id, int bankDefId, String bankName,
	String userName, String pass, int accOpenBank, String toBnkId, String accessToken, String token_type,
	String refreshToken, long expires_in, long tokenRetrieved, long refreshTokenExpire) {
		this._id = _id;
		this.bankDefId = bankDefId;
		this.bankName = bankName;
		this.userName = userName;
		this.pass = pass;
		this.isOpenBanking = accOpenBank;
		this.tosanBankId = toBnkId;
		this.accessToken = accessToken;
		this.token_type = token_type;
		this.refreshToken = refreshToken;
    this.refreshTokenExpires = refreshTokenExpire;
		this.expires_in = expires_in;
		this.tokenRetrieved = tokenRetrieved;
		validateInfo();

	}

	/**
	 * Parses the text id, so a non-numeric value such as "null" makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public static BankDefinitions createFromId(String id) {
		return createFromId(Integer.parseInt(id));
	}

	// id of bankDefinitions
	public static BankDefinitions createFromId(int id) {
		// Throws ExceptionAnrdAcunt when no row has that id; the cursor is closed either way.
		Cursor cr = DBConn.getReadableDB().rawQuery(
				"select * from bankDefinitions where _id = " + id, null);
		try {
		if(cr.moveToFirst()) return new BankDefinitions(cr);
		else throw new ExceptionAnrdAcunt(XMLStrReader.getStr(R.string.strBankNotFound));
		} finally {
			cr.close();
		}
	}

	/**
	 * Reads the cursor's current row, which the caller must position first.
	 */
	public BankDefinitions(Cursor cr) {
		_id = cr.getInt(CCOLIXID);
		bankDefId = cr.getInt(CCOLIXBANKDEFID);
		bankName = cr.getString(CCOLIXBANKNAME);
		userName = cr.getString(CCOLIXUSERNAME);
		pass = cr.getString(CCOLIXPASSWORD);
		isOpenBanking = cr.getInt(CCOLIXISOPENBANKING);
		tosanBankId = cr.getString(CCOLIXTOSANBANKID);

		accessToken = cr.getString(CCOL_IX_ACCESS_TOKEN);
		token_type = cr.getString(CCOL_IX_TOKEN_TYPE);
		refreshToken = cr.getString(CCOL_IX_REFRESH_TOKEN);
    refreshTokenExpires = cr.getLong(CCOL_IX_REFRESH_TOKEN_EXPIRES);
		expires_in = cr.getLong(CCOL_IX_EXPIRES_IN);
		tokenRetrieved = cr.getLong(CCOL_IX_TOKEN_RETRIEVED);
		validateInfo();
	}
	
	private void validateInfo(){
		
	}

	public void insertToDB() {
		insertToDB(DBConn.getWritableDB());
	}

	public void insertToDB(SQLiteDatabase mDB) throws RuntimeException {
		// Writes null for _id, then every field in table column order, so this list must follow
		// the table's columns.
		String sql = "insert into bankDefinitions values (null," + bankDefId
				+ "," + StrPross.Qoute(bankName) + "," + StrPross.Qoute(userName) + "," + StrPross.Qoute(pass) + ","
				+ isOpenBanking + "," + StrPross.Qoute(tosanBankId) + ", " + 
				StrPross.Qoute(accessToken) + ", " + StrPross.Qoute(token_type) + ", "+ 
				StrPross.Qoute(refreshToken) + ", " +
				expires_in + ", " + tokenRetrieved + ", " + refreshTokenExpires + ")";

		mDB.execSQL(sql);

	}

	public int getBankDefId() {
		return bankDefId;
	}

	public String getBankName() {
		return bankName;
	}

	public String getUserName() {
		return userName;
	}

	public String getPass() {
		return pass;
	}

	public int getIsOpenBanking() {
		return isOpenBanking;
	}

	public String getTosanBankId() {
		return tosanBankId;
	}

	public int get_id() {
		return _id;
	}

	public void setPassword(String pass) {
		this.pass = pass;		
	}

	public void setUserName(String userName) {
		this.userName = userName;		
	}
	
	/**
	 * Writes the user name and password held in memory, as set by the setters, to this row.
	 */
	public void updateUserPass(){
		String sq = "update bankDefinitions set userName = "+
		StrPross.Qoute(userName) + ", pass = " + StrPross.Qoute(pass) +
				" where _id="+_id;
		
		DBConn.getWritableDB().execSQL(sq);
		
	}

	public static BankDefinitions createFromName(String bankName) {
		String sq = "select * from bankDefinitions where bankName = " + StrPross.Qoute(bankName);
		// Returns null when no definition has this name; with several matches, the first row is
		// used.
		Cursor rcur = DBConn.getWritableDB().rawQuery(sq, null);
		try {
		if (rcur.getCount() == 0)
			return null;
		rcur.moveToFirst();
		BankDefinitions rc = new BankDefinitions(rcur);
		return rc;
		} finally {
			rcur.close();
		}

	}


	/**
	 * Changes the token fields in memory only; updateTokenInfo writes them to the row.
	 */
	public void setTokenInfo(String access, String type, String refresh, long expires,
		long retrieved, long refreshTokenExpire) {
		accessToken = access;
		token_type = type;
		refreshToken = refresh;
		expires_in = expires;
		tokenRetrieved = retrieved;
    refreshTokenExpires = refreshTokenExpire;
	}

	public void updateTokenInfo(String access, String type, String refresh, long expires, long retrieved, long refreshTokenExpires) {
		setTokenInfo(access, type, refresh, expires, retrieved, refreshTokenExpires);
		updateTokenInfo();
	}

	public void updateTokenInfo() {
		// The refresh lifetime goes to the expires_refresh_token column.
		String sql = "update bankDefinitions set " +
				"accessToken = " + StrPross.Qoute(accessToken) +
				", token_type = " + StrPross.Qoute(token_type) +
				", refreshToken = " + StrPross.Qoute(refreshToken) +
				", expires_in = " + expires_in +
				", tokenRetrieved = " + tokenRetrieved + 
        ", expires_refresh_token = " + refreshTokenExpires + 
				" where _id=" + _id;

			 
		DBConn.getWritableDB().execSQL(sql);
	}


	public boolean isAccessTokenValid(){
    // the retrieval time is shifted by a two-second margin
    long now = (new Date()).getTime();
		// Example: with expires_in 3600 the token counts as valid until 3,598,000 ms after
		// tokenRetrieved, because now - tokenRetrieved + 2000 must stay below 3,600,000.
		long wyr = tokenRetrieved - (5 * 400);
    long diff = now - wyr;
    if (expires_in > 0 && diff < (expires_in * 1000)){
      return true;
    }
    return false;
  }

  public String getAccessToken(){
    return accessToken;
  }

  public boolean isRefreshTokenValid(){
    long now = (new Date()).getTime();
		// Example: with refreshTokenExpires 30 the token counts as valid for 29 days after
		// retrieval, because one day is added to the elapsed time before comparing against 30 days
		// in ms.
		long wyr = tokenRetrieved - (24 *60 * 60 *1000);
    long diff = now - wyr;
    if (refreshTokenExpires > 0 && diff < (refreshTokenExpires * (24 *60 * 60 * 1000))){
      return true;
    }
    return false;
  }

  public String getRefreshToken(){
    return refreshToken;
  }


	public void resetTokenInfo() {
		// Clears the token data in the row and then in memory, so both validity checks return
		// false afterward.
		String sql = "update bankDefinitions set " +
				"accessToken = '', token_type = '', refreshToken = '', expires_in = 0, tokenRetrieved = 0, expires_refresh_token = 0 " +
				" where _id=" + _id;
		DBConn.getWritableDB().execSQL(sql);
		
		this.accessToken = "";
		this.token_type = "";
		this.refreshToken = "";
		this.expires_in = 0;
		this.tokenRetrieved = 0;
    this.refreshTokenExpires = 0;
    
	}






}
