/*
 * Exports daily book entries to an A4 PDF with five columns: row number, date, summary, person
 * name and amount. The constructor looks up cursor column positions by name once, and caches the
 * default cash name and its display label. printRow uses these cached positions for every row. For
 * document kinds 3, 4 and 16, the default cash name in the summary is swapped for the display
 * label before printing. This report adds no totals.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import androidx.cursoradapter.widget.CursorAdapter;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.util.StrPross;

public class PDFCreatorLstDailyBookA4 
     extends PDFCreatorLstA4
  {
   /**
    * Found by column name from the adapter's cursor at construction. getColumnIndex returns -1 for
    * a missing name, and reading -1 would fail later in printRow.
    */
   private int docDateIx;
   private int summaryIx;
   private int fullNameIx;
   private int absDocIx;
   private int docKindColIx;
   private final String defCash;
   private final String display_cash;
   
   public PDFCreatorLstDailyBookA4(Context cxt,Adapter adp) 
     {super(cxt, adp);
    	 // The adapter must be a CursorAdapter, since the cast fails for any other adapter. Column
    	 // positions are taken from the cursor it holds at this moment.
    	 Cursor csr=((CursorAdapter)adp).getCursor();
    	 docDateIx=csr.getColumnIndex("inDate");
    	 summaryIx=csr.getColumnIndex("summary");
    	 fullNameIx=csr.getColumnIndex("fullname");
    	 absDocIx=csr.getColumnIndex("absDocAmount");
    	 docKindColIx=csr.getColumnIndex("docKind");
    	 // Read once here, so the replacement in printRow uses these values for every row.
    	 defCash=Bank.getDefaultCash(cxt);
    	 display_cash=cxt.getString(R.string.dispaly_buysellDefBank);
     }

   
   @Override
      protected String getPDFFileName_Only() 
        {return contx.getString(R.string.pdf_daily_book);}
   
   
   /**
    * Five relative widths adding to 1.0, matching the five header cells and the five cells added
    * per row.
    */
   @Override
      protected PdfPTable createTable() throws Exception 
        {return ITextFactory.createTable(5,
              new float[]{0.2f,0.2f,0.4f,0.15f,0.05f},5);}
   
   @Override
      protected void generateTblHeader(PdfPTable tbl) throws Exception 
        {ITextFactory.addGrayCellBox(tbl, 
         						contx.getString(R.string.exportRow),
         						fntBody, Element.ALIGN_CENTER);
         
         ITextFactory.addGrayCellBox(tbl, 
         						contx.getString(R.string.html_date),
         						fntBody, Element.ALIGN_CENTER);
							
         ITextFactory.addGrayCellBox(tbl, 
								contx.getString(R.string.sharh),
								fntBody, Element.ALIGN_CENTER);
         
         ITextFactory.addGrayCellBox(tbl, 
								contx.getString(R.string.html_fullname),
								fntBody,Element.ALIGN_CENTER);

         ITextFactory.addGrayCellBox(tbl, 
 								contx.getString(R.string.strAmount),
 								fntBody,Element.ALIGN_CENTER);
        }
   
   @Override
      protected void printRow(Cursor csr, PdfPTable tbl) throws Exception 
        {int docKind=csr.getInt(docKindColIx);
    	 ITextFactory.addWhiteCellBox(tbl, 
         						Integer.toString(rowNO),
         						fntBody, Element.ALIGN_LEFT);

         ITextFactory.addWhiteCellBox(tbl, 
         						csr.getString(docDateIx),//def-date
         						fntBody, Element.ALIGN_LEFT);
         
         // For kinds 3, 4 and 16, String.replace swaps every occurrence of defCash, and a null
         // summary would throw there; other kinds pass the summary through unchanged.
         String summary=csr.getString(summaryIx);
         // for these doc kinds the summary shows the default cash under its display name
         summary=  (docKind==3 || docKind==4 ||
             docKind==16)?
             summary.replace(defCash, display_cash):
             summary;
         ITextFactory.addWhiteCellBox(tbl, summary,fntBody,Element.ALIGN_LEFT);

         String fullName=csr.getString(fullNameIx);
         // A null name is shown as "-" so the cell always has text.
         if (fullName==null) fullName="-";
         ITextFactory.addWhiteCellBox(tbl, 
        		 					  fullName,
        		 					  fntBody,Element.ALIGN_LEFT);

         // The amount is formatted with thousands separators, unlike the cheque reports, which
         // print the raw string.
         ITextFactory.addWhiteCellBox(tbl,
        		 					  StrPross.addSeparators(csr.getDouble(absDocIx)),
        		 					  fntBody,Element.ALIGN_RIGHT);
        }
      // end of printRow(Cursor,PdfPTable)
      
   @Override
   protected void addTotals() throws Exception {}
   
   @Override
      protected String getShareBody() 
        {return "Gozaresh rozaneh. Hesabdari Jalsadex.";}

   @Override
      protected String getShareSubject() 
        {return "Gozaresh Rozaneh.";}

   
   @Override
      protected void generateHeader() throws Exception 
        {super.generateHeader();
    	 // The daily book title is added under the preference header from the base class.
    	 ITextFactory.addParagraph(doc,
         				contx.getString(R.string.repDailyBook), 
         						fntHeader,Element.ALIGN_CENTER);
        }
      // end of generateHeader()   

  }
