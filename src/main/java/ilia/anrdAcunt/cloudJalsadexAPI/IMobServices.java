/*
 * Holds the server base address and the request and response keys the cloud request classes share.
 */
package ilia.anrdAcunt.cloudJalsadexAPI;

import org.jalsadex.anrdlib.util.ToolsLib;

public interface IMobServices {

	/**
	 * The setting ToolsLib.VENDOR_SERVER when it is set, else one of four service bases picked
	 * from the app type and market flags.
	 */
	public static String getPhpLib() {
		if (System.getProperty(ToolsLib.VENDOR_SERVER) != null)
			return System.getProperty(ToolsLib.VENDOR_SERVER);
		if (ToolsLib.isExpenseApp()) {
			if (ToolsLib.isInternationalMarket())
				return "https://daily.intl-books.example/php-lib-daily";
			else
				return "https://daily.local-books.example/fa/php-lib-daily";
		}else {
			if (ToolsLib.isInternationalMarket())
				return "https://intl-books.example/php-lib-m";
			else
				return "https://local-books.example/php-lib";
		}
	}
	
	/**
	 * Set once when the interface is initialized, so a VENDOR_SERVER property set after that does
	 * not change the address.
	 */
	public static final String PHP_LIB_URL=getPhpLib();
	
	public static final String USER_ID="userId";
	public static final String PASSWORD="l";
	
	/**
	 * Input parameter key in request Mode
	 */
	public static final String INPUT_PARAM = "inputParam";
	
	public static final String USER_INFO="userInfo";
	public static final String DEV_ID="devId",
							   PERSON_NAME="pname",
							   FEATURES="features",
							   FEATURE="feature",
							   EXPIRATION="expiration",
							   PURCHASE_DATE="purchaseDate",
							   LANG="lang";
	
	/**
	 * In this and the following declarations the first constant names a key and the rest are
	 * values for it; ReqLogin, for example, reads STATUS_KEY and tests it against SUCCESS_VAL.
	 */
	public final static String ACT_STATE="actState",
			               UNDEFINED_VAL="NONE",
			               ALREADY_ACTIVATED="ALREADY_ACTIVATED",
			               BUY_VAL = "BUY",
	                           NOT_ACTIVATED_YET="NOT_ACTIVATED_YET";
	
	public static final String DB_STATUS_KEY="dbStatus",
							   DB_INSERTED_VAL="INSERTED",
							   DB_UPDATED_VAL="UPDATED",
							   DB_UPDATE_ERROR_VAL="UPDATE_ERROR",
							   DB_INSERTE_ERROR_VAL="INSERT_ERROR",
	                           DB_NO_REC="NO_REC";
						   
	public static final String SMS_STATUS_KEY="smsStatus",
							   SMS_SENT_VAL="SMS_SENT",
							   SMS_NOT_SENT_VAL="SMS_ERROR",
							   SMS_EXCEPTION_VAL="SMS_EXCEPTION";
							   
	/**
	 * ReqLogin treats any status other than SUCCESS_VAL alike, showing its error toast for
	 * LOGIN_ERR_VAL, ERROR_VAL or EXCEPTION.
	 */
	public static final String STATUS_KEY="status",
							   SUCCESS_VAL="SUCCESS",
							   ERROR_VAL="ERROR",
							   LOGIN_ERR_VAL="LOGIN_ERR",
							   EXCEPTION="EXCEPTION",
							   EXCEPTION_MESS="expMess";
	
}
