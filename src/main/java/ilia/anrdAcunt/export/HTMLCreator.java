/*
 * Writes the rows of a list view to an HTML report file, and shares such a file through a send
 * intent. createHTML opens the protected stream fos on the path from getFilePath. It then writes
 * the page head and header with buildInitPart, a two-column table of the rows, and the footer with
 * buildEndPart. The write helpers all use fos, so they only work between opening and closing it;
 * subclasses reuse them with their own createHTML. Any exception during the export is caught and
 * shown as a dialog instead of being thrown.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.cursoradapter.widget.CursorAdapter;

import ilia.anrdAcunt.cons.AnrdAcuntConst;
import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.AppJalsadex;
import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.MessDlgPrv;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class HTMLCreator {
	public static final String CHTMLExtenstion = ".html";
	
	/**
	 * Opened and closed by createHTML; newLine, writeAndNewLine and simpleWrite need it open.
	 */
	protected FileOutputStream fos;
	protected Person person;
	public HTMLCreator(Person person){this.person = person;}
	
	/**
	 * mailTo must not be null because its length is read; an empty string leaves EXTRA_EMAIL out.
	 * getUriForFile throws IllegalArgumentException if f lies outside the paths set up for the
	 * provider authority. The read-grant flag lets the chosen app open that content URI.
	 */
	public static void shareHTML(Context cnt,String mailTo,String subject,String sharhText,File f){
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			if(mailTo.length() > 0)		intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mailTo});
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			intent.putExtra(android.content.Intent.EXTRA_TEXT, sharhText);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
							cnt, cnt.getString(R.string.file_provider_authority), f));
			intent.setType("text/html");
			cnt.startActivity(Intent.createChooser(intent, "Share"));
	}
	
	public File getFile(){
		return new File(getFilePath());
	}

	public  String getFilePath(){
		String fname ="";
		// The name is the person's id plus the extension, so an id of 7 gives "7.html". With no
		// person it stays empty, and the next line turns it into ".html".
		if(person !=null) fname = person.getId()+ CHTMLExtenstion;
		if(fname.length() == 0) fname = CHTMLExtenstion;
		return DirectoryMng.getStorageDir("jalsadex") + AnrdAcuntConst.HTMLFile + fname;
	}

	protected void newLine()throws IOException{
		// CR then LF, written as raw bytes.
		fos.write(13);
		fos.write(10);
	}
	
	protected void writeAndNewLine(String str)throws Exception{
	    // UTF-8 bytes match the charset declared in the meta tag.
	    fos.write(str.getBytes("UTF8"));
	    newLine();
	}
	
	protected void buildInitPart(String reportName,Context cnt) throws Exception {
		String cStr =
				"<!DOCTYPE html PUBLIC \'-//W3C//DTD XHTML 1.1//EN\'"+
				" \'http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\'>"+
				"<meta http-equiv=\'Content-Language\' content=\'fa\'>"+
				"<meta http-equiv=\'Content-Type\' content=\'text/html; charset=UTF-8\'>"+
				"<html xmlns=\'http://www.w3.org/1999/xhtml\' xml:lang=\'en\'>";
		// The style element opened here is closed by the later "</style></head><body>" line.
		cStr += "<head><style>";
		writeAndNewLine(cStr);
		writeAndNewLine("table{border-collapse:collapse;}");
		writeAndNewLine("table, td, th{border:1px solid black;padding:3px;}");
		writeAndNewLine("th{background-color:#A7C942;color:#ffffff;}");
		// Money cells stay left to right so that numbers read correctly on right-to-left pages.
		writeAndNewLine("tr.green{background-color:#EAF2D3;}td.money{direction:ltr;}");
		writeAndNewLine(getBodyStyle());
		writeAndNewLine("</style></head><body>");
		writeAndNewLine(getHeaderDiv() + getHeader(reportName,cnt) + "</div>");
	}

	protected String getBodyStyle(){
		String direction = "ltr";
		// Direction follows the app-wide language from AppJalsadex, not the Context passed to the
		// report.
		if(LangMngLib.isRTL(AppJalsadex.getContext())) direction = "rtl";
		String str =
				"body{direction:"+direction+";margin:0;padding:0;" +
				"font: 16pt times;"+
				"font-weight:bold;background-color:#f3eeea;}";

		return str;
	}
	protected String getHeaderDiv(){return "<div style = 'text-align:center;width:100%'>";}

	protected String addBrTag(String str){return str.replace("\n","<br/>");}

	/*	Report header from preferences, followed by the report name.
	 */
	protected String getHeader(String reportName,Context cnt){
		String rHeader = ActPref.getRepHeader(cnt);
		// With no header set, the report name is returned unchanged and its newlines are not
		// converted. Otherwise header "A\nB" and name "R" become "A<br/>B<br/>R".
		if(rHeader.length() == 0)
			return reportName;

		return addBrTag(rHeader +"\n"+ reportName);
	}

	public void createHTML(ListView lv,String caption,String saghfText,Context cnt){
		try
		{
			fos = new FileOutputStream(getFilePath());
			try{
				buildInitPart(caption, cnt);
				writeAndNewLine("<table align = 'center'>");
				writeAndNewLine("<tr><th>"+XMLStrReader.getStr(R.string.sharh)+"</th><th>"+XMLStrReader.getStr(R.string.strAmount)+"</th></tr>");

				// alternating row styles
				String[] rowStrs = {"<tr>","<tr class = 'green'>"};
				// The adapter must be a CursorAdapter; any other adapter fails the cast, and the
				// error ends in the dialog.
				CursorAdapter adapter = (CursorAdapter)lv.getAdapter();
				// Built once from the adapter's cursor, then used for every row to append detail
				// text after column 3.
				DetailPrnHlp detailH = new DetailPrnHlp(cnt, adapter.getCursor());
				
				// Row i uses rowStrs[i%2], so row 0 is plain, row 1 green, and so on. Column 3
				// gives the description and column 2 the amount.
				for(int i = 0;i < adapter.getCount(); ++i){
					Cursor cursor = (Cursor)adapter.getItem(i);
					String str = cursor.getString(3) + detailH.getDetailStr(cursor);
					writeAndNewLine(rowStrs[i%2] + "<td>" + str+"</td>"+
							"<td class = 'money'>"+StrPross.addSeparators(cursor.getDouble(2))+"</td></tr>");
				}
				// No line break after the closing tag; buildEndPart's output follows on the same
				// line.
				simpleWrite("</table>");

				buildEndPart(saghfText);
				fos.flush();
			}finally{
				// The stream is closed even when a write fails; an error from close is also caught
				// and shown below.
				fos.close();
			}
		}catch(Exception e){
			MessDlgPrv.simpleMess(cnt, StrPross.readableErr(e, cnt));
		}
	}

	protected void buildEndPart(String saghfeText) throws Exception {
		// Newlines in the footer text become line breaks, then the app name line closes the body
		// and html elements.
		String str = getHeaderDiv() + addBrTag(saghfeText)
				+"</div><div style = 'text-align:center;width:100%;font:12pt tahoma;font-style:italic'>"+XMLStrReader.getStr(R.string.myAppName)+"</div></body></html>";
		simpleWrite(str);
	}

	protected void simpleWrite(String str) throws Exception {fos.write(str.getBytes("UTF8"));}

}
