/*
 * Exports the rows currently in a ListView adapter as an HTML table of sale transactions, written
 * to a fixed file in the app storage directory. Each adapter item is cast to a Cursor. Some
 * columns are found through VMobInvenTranWithDate lookups and others are read at fixed positions.
 * Errors are shown in a dialog.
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

import java.io.File;
import java.io.FileOutputStream;

import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.StrPross;

public class HTMLCreatorSellDetail extends HTMLCreator
{
	public HTMLCreatorSellDetail(Person pPerson)
	{
		super(pPerson);
	}
	public File getFile()
	{
		return new File(getFilePath());
	}
	/**
	 * The name is fixed, so each export overwrites the previous one.
	 */
	public String getFilePath()
	{
		return DirectoryMng.getStorageDir("jalsadex") + AnrdAcuntConst.HTMLFileDaily + ".html";
	}

	/**
	 * The adapter items must be Cursors; otherwise the ClassCastException is caught and shown like
	 * any other error. The header has eight columns, matching the eight cells written for each
	 * row.
	 */
	public void createHTML(final ListView lv,
						   final String szHeader, final String szFotr, final Context ctx)
	{
		String szStr = "";
		Cursor cr;

		try
		{
			fos = new FileOutputStream(getFilePath());
			try
			{
				buildInitPart(szHeader, ctx);

				writeAndNewLine("<table align = 'center'>");

				szStr += "<tr><th>" + ctx.getString(R.string.html_date) + "</th>";
				szStr += "<th>" + ctx.getString(R.string.rowArticleName) + "</th>";
				szStr += "<th>" + ctx.getString(R.string.rowCount) + "</th>";
				szStr += "<th>" + ctx.getString(R.string.rowUnit) + "</th>";
				szStr += "<th>" + ctx.getString(R.string.html_buy) + "</th>";
				szStr += "<th>" + ctx.getString(R.string.html_sell) + "</th>";
				szStr += "<th>" + ctx.getString(R.string.html_profit) + "</th>";
				szStr += "<th>" + ctx.getString(R.string.html_fullname) + "</th>";
				szStr += "</tr>";

				writeAndNewLine(szStr);

				final String[] arColor = {"<tr>", "<tr class = 'green'>"};

				final Adapter la = lv.getAdapter();
				String szBuffer = "";
				for (int j = 0; j < la.getCount(); j++)
				{
					// The values are read from the cursor right away, before the next getItem
					// call.
					cr = (Cursor) la.getItem(j);

					szStr = cr.getString(VMobInvenTranWithDate.getCInDateIx(cr));
					// j % 2 alternates plain rows with rows of class 'green', starting plain.
					szBuffer = arColor[j % 2];
					szBuffer += "<td>" + szStr + "</td>";

					szStr = cr.getString(VMobInvenTranWithDate.getCArticleNameIx(cr));
					szBuffer += "<td>" + szStr + "</td>";

					szStr = StrPross.readableNO(
	                	cr.getDouble(VMobInvenTranWithDate.getAbsTheCountIx(cr)));
					szBuffer += "<td class = 'money'>" + szStr + "</td>";

					// Unit, buy and sell values are read at positions 4, 6 and 7, so they depend
					// on the column order of the query behind the cursor.
					szStr = cr.getString(4);
					szBuffer += "<td>" + szStr + "</td>";

					szStr = StrPross.addSeparators(cr.getDouble(6));
					szBuffer += "<td class = 'money'>" + szStr + "</td>";

					szStr = StrPross.addSeparators(cr.getDouble(7));
					szBuffer += "<td class = 'money'>" + szStr + "</td>";

					szStr = StrPross.addSeparators(
							cr.getDouble(VMobInvenTranWithDate.getProfitIx(cr)));
					szBuffer += "<td class = 'money'>" + szStr + "</td>";

					szStr = cr.getString(VMobInvenTranWithDate.getCPersonNameIx(cr));
					szBuffer += "<td>" + szStr + "</td>";

					szBuffer += "</tr>";

					writeAndNewLine(szBuffer);
				}

				simpleWrite("</table>");

				buildEndPart(szFotr);
				fos.flush();
			}
			finally { fos.close(); }
		}
		catch (Exception e)
		{
			MessDlgPrv.simpleMess(ctx, StrPross.readableErr(e, ctx));
		}
	}
}
