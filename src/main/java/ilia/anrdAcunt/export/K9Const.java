package ilia.anrdAcunt.export;

/**
* Keys and status values for card payment with the K9 POS machine.
*/

public interface K9Const {
	/**
	 * Extra that holds the inner request Intent built in K9CentermPrnMng.drawCard.
	 */
	String INTENT_KEY = "intent";
	String TARGET_KEY = "target";
	String AMOUNT_KEY = "amount";
	String TARGET_CONSUME = "consume";//purchase

	/**
	 * @see #TRACE_NUMBER
	 */
	String RRN_KEY = "rrn";

	String BANK_NAME = "bank_name";
	String TRANSACTION_DATE = "TRANSACTION_DATE";
	String CARD_NO = "CARD_NO";
	String MERCHANT_KEY = "MERCHANT_KEY";
	String MERCHANT_NAME_KEY = "MERCHANT_NAME_KEY";
	String TERMINAL_KEY = "TERMINAL_KEY";

	/**
	 * @see #RRN_KEY
	 */
	String TRACE_NUMBER = "TRACE_NUMBER";

	/**
	 * @see #TRACE_NUMBER
	 * @see #RRN_KEY */
	String RESPONSE_CODE = "RESPONSE_CODE";

	String TRANSACTION_STATUS = "TRANSACTION_STATUS";

	/**
	 * Status codes; the value 5 is not defined.
	 */
	int STATUS_SEND = 0;
	int STATUS_SUCCESSFUL = 1;
	int STATUS_WAITING_ADVICE = 2;
	int STATUS_WAITING_REVERSE = 3;
	int STATUS_FAIL = 4;
	int STATUS_REVERSE = 6;

}
