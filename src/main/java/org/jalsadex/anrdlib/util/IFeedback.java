/*
 * Callbacks MessDlg dialogs invoke, returning the operation code, id and position given when
 * shown.
 */
package org.jalsadex.anrdlib.util;

public interface IFeedback {
	public void choiceAction(int TheOperation, int choice, String Id ,int pos);
	public void yesAction(int TheOperation, String Id , int pos);
	public void noAction(int TheOperation, String Id , int pos);
	public void datesSelected(int TheOperation, int pos, String st_date, String en_date);
}
