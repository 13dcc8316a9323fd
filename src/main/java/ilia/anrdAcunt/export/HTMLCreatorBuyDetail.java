/*
 * Exports buy transactions from a list view as a six-column HTML table: date, article, count,
 * unit, buy fee and person name. It reuses the parent's page head, header, footer and write
 * helpers. It writes to a fixed daily file path instead of getFilePath, so the person does not
 * affect the file name. Most columns are found through index helpers on VMobInvenTranWithDate.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;
import android.widget.ListView;

import ilia.anrdAcunt.cons.AnrdAcuntConst;
import ilia.anrdAcunt.db.VMobInvenTranWithDate;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.MessDlgPrv;

import java.io.FileOutputStream;

import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.StrPross;

public class HTMLCreatorBuyDetail extends HTMLCreatorSellDetail {
	
	public HTMLCreatorBuyDetail(Person person){ super(person);}

	@Override
	public void createHTML(ListView lv,String caption,String saghfText,Context cnt){
		try
		{
			
			// FileOutputStream truncates an existing file, so each export replaces the previous
			// daily file.
			fos = new FileOutputStream( DirectoryMng.getStorageDir("jalsadex") + AnrdAcuntConst.HTMLFileDaily+CHTMLExtenstion);
			try{
				buildInitPart(caption, cnt);
				writeAndNewLine("<table align = 'center'>");

				String[] rowStrs = {"<tr>","<tr class = 'green'>"};
				writeAndNewLine("<tr><th>"+cnt.getString(R.string.html_date)+"</th><th>"+cnt.getString(R.string.rowArticleName)+
						"</th><th>"+cnt.getString(R.string.rowCount)+"</th><th>"+cnt.getString(R.string.rowUnit)+
						"</th><th>"+cnt.getString(R.string.html_buy)+"</th><th>"+cnt.getString(R.string.html_fullname)+"</th></tr>");

				// Any Adapter works here as long as each item is a Cursor; otherwise the cast
				// fails and the error is shown.
				Adapter adapter = lv.getAdapter();
				for(int i = 0;i < adapter.getCount(); ++i){
					Cursor cursor = (Cursor)adapter.getItem(i);
					String inDate = cursor.getString(VMobInvenTranWithDate.getCInDateIx(cursor));
					String articleName = cursor.getString(VMobInvenTranWithDate.getCArticleNameIx(cursor));
					// The count comes from the absolute-count column and is formatted by
					// readableNO.
					String theCount = StrPross.readableNO(cursor.getDouble(VMobInvenTranWithDate.getAbsTheCountIx(cursor)));
					// Unit and buy fee are read from fixed positions 4 and 6, so they depend on
					// the query's column order, unlike the looked-up columns.
					String unit = cursor.getString(4);
					String buyFee = StrPross.addSeparators(cursor.getDouble(6));
					String org = cursor.getString(VMobInvenTranWithDate.getCPersonNameIx(cursor));
					writeAndNewLine(rowStrs[i%2]+
							"<td>"+inDate+"</td>"+
							"<td>"+articleName+"</td>"+
							"<td class = 'money'>"+theCount+"</td>"+
							"<td>"+unit+"</td>"+
							"<td class = 'money'>"+buyFee+"</td>"+
							"<td>"+org+"</td>"+
							"</tr>");
				}
				simpleWrite("</table>");

				buildEndPart(saghfText);
				fos.flush();
			}finally{
				fos.close();
			}
		}catch(Exception e){
			MessDlgPrv.simpleMess(cnt, StrPross.readableErr(e, cnt));
		}
	}
	

}
