/*
 * Static helpers that build and show AlertDialogs. The choice, yes/no and input dialogs do not
 * return a result. Instead they call back an IFeedback with the theOperation, id and pos values
 * given when the dialog was shown, so one callback object can tell several dialogs apart. Item and
 * button resources come from the library's R class.
 */
package org.jalsadex.anrdlib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jalsadex.anrdlib.R;

public class MessDlg {
	
	/**
	 * The OK button only dismisses the dialog.
	 */
	public static void simpleMess(Context ct, String mess){
		new AlertDialog.Builder(ct)
	     .setMessage(mess)
	      .setPositiveButton(R.string.OK, null)
	      .show();
	     
	}
	/**
	 * okListener runs when OK is pressed.
	 */
	public static void simpleMess(Context ct, String mess, DialogInterface.OnClickListener okListener){
		new AlertDialog.Builder(ct)
	     .setMessage(mess)
	      .setPositiveButton(R.string.OK, okListener)
	      .show();
	     
	}
	

	/**
	 * Items is a string-array resource id and title a string resource id. The callback gets the
	 * clicked row index i.
	 */
	public static void choiceMess(Context ct, final int theOperation, final String id,final int pos, 
			int Items, final IFeedback fb, int title){
		AlertDialog.Builder alert = new AlertDialog.Builder(ct);
		alert.setItems(
				Items,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int i) {
						fb.choiceAction(theOperation, i,id, pos);
					}
				});
		String pre_title = ct.getString(title);
		alert.setTitle(pre_title);
		
		alert.show();
	}
	
	/**
	 * The same as the titled overload but with no title. It also prints a line to standard output
	 * on each call.
	 */
	public static void choiceMess(Context ct, final int theOperation, final String id,final int pos, 
			int Items, final IFeedback fb){
		System.out.println("****test mnu color......................................");
		new AlertDialog.Builder(ct)
		.setItems(Items, new android.content.DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				fb.choiceAction(theOperation, which, id, pos);
			}
		})
		.show();
		
		}
	
	/**
	 * Shows only the entries not in exclude, and indexMap records each shown entry's original
	 * index. Example: items A, B, C with exclude [1] show A and C. Clicking C (which = 1) reports
	 * indexMap.get(1) = 2.
	 */
	public static void choiceMess(Context ct, final int theOperation, final String id,final int pos, 
			int Items, final IFeedback fb, List<Integer> exclude){
		String[] itemsArr = ct.getResources().getStringArray(Items);
		List<String> itemList = new ArrayList<>();
		final List<Integer> indexMap = new ArrayList<>();
		
		for (int i = 0; i < itemsArr.length; i++) {
			if (!exclude.contains(i)) {
				itemList.add(itemsArr[i]);
				indexMap.add(i);
			}
		}
		
		
		new AlertDialog.Builder(ct)
		.setItems(itemList.toArray(new String[0]), new android.content.DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				int actualIndex = indexMap.get(which);
				fb.choiceAction(theOperation, actualIndex, id, pos);
			}
		})
		.show();
		
		}
	
	/**
	 * Reports the adapter's item id for the clicked row, not its position. With a ChoiceAdapter
	 * this is the index before exclusion. An adapter whose getItemId returns 0 for every row, such
	 * as ArrayAdapter, reports choice 0 for any click.
	 */
	public static void choiceMess(Context ct, final int theOperation, final String id,final int pos, 
			final ListAdapter ad, final IFeedback fb){
		
		new AlertDialog.Builder(ct)
		.setAdapter(ad, new android.content.DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				fb.choiceAction(theOperation, (int) ad.getItemId(which), id, pos);
			}
		})
		.show();

	}
	
	/**
	 * Unlike the untitled adapter overload, this reports the raw row position. With a
	 * ChoiceAdapter that hides entries, the number is therefore a position in the filtered list.
	 */
	public static void choiceMess(Context ct, final int theOperation, final String id,final int pos, 
			final ListAdapter ad, final IFeedback fb, int title){
		new AlertDialog.Builder(ct)
		.setAdapter(ad, new android.content.DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				fb.choiceAction(theOperation, which, id, pos);
			}
		})
		.setTitle(ct.getString(title))
		.show();
		
	}
	
	/**
	 * Uses the delConfirm string as the message.
	 */
	public static void yesNoDlg(Context ct, int theOperation, String id, int pos, IFeedback fb){
		yesNoDlg(ct, theOperation, id, pos, fb, R.string.delConfirm);
	}
	
	/**
	 * msg is a string resource id. Yes calls yesAction and No calls noAction. Closing the dialog
	 * without a button, for example with Back, calls neither.
	 */
	public static void yesNoDlg(Context ct, final int theOperation,final String id, final int pos, final IFeedback fb, int msg){
		new AlertDialog.Builder(ct)
	    .setMessage(msg)
	     .setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
	    	
	           public void onClick(DialogInterface dialog, int which) {
	            fb.yesAction(theOperation, id,pos);
	           }
	       })
	       .setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int which) {
	            fb.noAction(theOperation, id, pos);
	           }
	       })
	       .show();
	     
	}
	
	/**
	 * id pre-fills the text field. Both buttons pass the text as edited in place of id, so the
	 * callback receives the user's input. The positive button is labelled with the share string.
	 */
	public static void inputTxtDlg(Context ct, final int theOperation, String msg, String title,
			final String id, final int pos, final IFeedback fb){
		 AlertDialog.Builder builder = new AlertDialog.Builder(ct);
		      builder.setTitle(title);
		      builder.setMessage(msg);
		      

		      final EditText input = new EditText(ct);
		      input.setText(id);
		      builder.setView(input);

		      // Set up the buttons
		      builder.setPositiveButton(R.string.share, new DialogInterface.OnClickListener() {
		          @Override
		          public void onClick(DialogInterface dialog, int which) {
		              fb.yesAction(theOperation, input.getText().toString(),pos);
		              
		          }
		      });
		      builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
		          @Override
		          public void onClick(DialogInterface dialog, int which) {
		              fb.noAction(theOperation, input.getText().toString(), pos);
		          }
		      });

		      builder.show();
	}
}
